/*
 * Reads and writes numbered properties by reflection, calling the public method named prefix plus
 * index, so index 2 with prefix "getNum" calls getNum2().
 */
package com.selralin.ime.nonstandard.util;

import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.InquiryOrderItem;
import com.selralin.mgateway.vo.efeibiao.QuotationOrderItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class InquiryOrderReflex {

	/**
	 * @param s   用来传入要反射的值
	 * @param number   反射的序号
	 */
	
	  public static String  getCostFildName(InquiryOrder s, int number) { 
		 //如果number=1,那么s就反射出getTempCostDetailName1，所以结果为s.getTempCostDetailName1()
		 String n=(String) getFildName(s,"getTempCostDetailName",number); 
		 	return n;
	 }
	  /**
		 * @param s   用来传入要反射的值
		 * @param number   反射的序号
		 */
		
		  public static String  getShipFildName(InquiryOrder s, int number) { 
			 //如果number=1,那么s就反射出getTempShipPriceDetailName1，所以结果为s.getTempShipPriceDetailName1()
			 String n=(String) getFildName(s,"getTempShipPriceDetailName",number); 
			 	return n;
		 }
	  
	  /**
		 * @param s   用来传入要反射的值
		 * @param str   方法名前缀
		 * @param number   反射的序号
		 */
		
		 private static <T> Object getFildName(T s,String str,int number) { 
			try {
				//方法名为str+number，如number=1时为"getTempCostDetailName1"
				 Method m =s.getClass().getMethod(str+number, null);
				  //反射out
				 Object o= m.invoke(s, null);
				 return o;
			} catch (NoSuchMethodException e) {
				// 没有对应的方法时返回null
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		return null;
		 }
		 
		  public static String  getPriceFildName(InquiryOrder s, int number) { 
				 String n=(String) getFildName(s,"getTempPriceDetailName",number); 
				 	return n;
			 }
		  
		  /**
		   * The getter's result is cast to String. A null value comes back as null, and any other
		   * value goes through Float.valueOf.
		   */
		  public static Float  getNum(InquiryOrderItem s, int number) { 
				 String n=(String) getFildName(s,"getNum",number); 
				 	return n == null ? null : Float.valueOf(n);
			 }
		  
		  public static <T> void  setNum(T t, int number,String n) { 
				  setFildName(t,"setNum",number,n);
			 }
		  private static <T> void   setFildName(T s,String str,int number,String n) { 
				try {
					//方法名为str+number，如number=1时为"setNum1"
					 Method m =s.getClass().getMethod(str+number,String.class);
					  //反射out
					m.invoke(s,n);
					 
				} catch (NoSuchMethodException e) {
					e.printStackTrace();
				} catch (SecurityException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				}
			 } 
		  
		  // 当前序号没有数量时，递归取前一个序号的数量，并写入报价单对应序号
		  public static String getNumRecursion(InquiryOrderItem item,QuotationOrderItem qitem,int number) {
			  String num = (String)getFildName(item,"getNum",number);
				if (num == null) {
					number--;
					if (number > 0) {
						num = getNumRecursion(item, qitem, number);
						number++;
						setNum(qitem, number ,num);
					}
				}
				return num;
			}
		 
}
