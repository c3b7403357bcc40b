/*
 * Reads and writes per-round quotation amounts on QuotationOrder and its items, where an index of
 * 0, 1 or 2 selects the first, second or third numbered field (cost1..3, price1..3, num1..3 and so
 * on). Getters for rounds two and three fall back to the round before when their own field is
 * null, and round one reads as zero when null. The order- and item-level getPrice and the
 * order-level getNum also write that fallback value into the empty field. The I-suffixed getters
 * render amounts as text, with NULL_PRICE standing in for absent or zero values, while other
 * helpers turn float input into item prices, rank order statuses and build a blank QuotationOrder
 * from an InquiryOrder.
 */
package com.selralin.ime.nonstandard.util;

import com.selralin.baselibrary.config.ImeCache;
import com.selralin.mapi.enumeration.enmuclass.QuotationOrderStatusMap;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.InquiryOrderEnterprise;
import com.selralin.mgateway.vo.efeibiao.InquiryOrderItem;
import com.selralin.mgateway.vo.efeibiao.Member;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrderItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class QuotationUtils {
	
	
	
	/**
	 * Placeholder text that the I-suffixed getters and getTotalPriceStr return whenever an amount
	 * is null or zero.
	 */
	public static String NULL_PRICE = "——";
	
	/**
	 * Resolves the cost for round index by walking back through earlier rounds. With cost1=5 and
	 * cost2=cost3=null, index 2 recurses to 1, then to 0, and returns 5. A null cost1 yields zero,
	 * an index outside 0 to 2 yields null, and nothing is written back.
	 */
	public static BigDecimal getCost(QuotationOrder inquiryOrder, int index){
		BigDecimal result;
		
		switch (index) {
		case 0:
			result = inquiryOrder.getCost1() == null?new BigDecimal(0):inquiryOrder.getCost1();
			break;
		case 1:
			if(inquiryOrder.getCost2() != null ){
				result = inquiryOrder.getCost2();
			}else {
				result = getCost(inquiryOrder, index-1);
			}
			break;
		case 2:
			if(inquiryOrder.getCost3() != null ){
				result = inquiryOrder.getCost3();
			}else {
				result = getCost(inquiryOrder, index-1);
			}
			break;

		default:
			result = null;
			break;
		}
		
		return result;
	}
	
	/**
	 * Formats the cost of exactly round index, with no fallback to earlier rounds. A null cost
	 * gives NULL_PRICE, and so does a total for the same round that getTotalPriceI reports as
	 * NULL_PRICE or zero, so a cost is shown only beside a non-zero total.
	 */
	public static String getCostI(QuotationOrder quotationOrder, int index){
		String result = NULL_PRICE;
		BigDecimal price ;
		switch (index) {
		case 0:
			price = quotationOrder.getCost1();
			break;
		case 1:
			price = quotationOrder.getCost2();
			break;
		case 2:
			price = quotationOrder.getCost3();
			break;

		default:
			price = null;
			break;
		}
		
		if(price != null){
			String totalPrice = getTotalPriceI(quotationOrder,index);
			if(totalPrice == null || totalPrice.equals(result)||(!totalPrice.equals(result)&&Float.valueOf(totalPrice)==0)){
				result = NULL_PRICE;
			}else {
				result = ImeDecimalFormat.format(price.doubleValue());
			}
		}
		
		return result;
	}
	
	/**
	 * Writes one round's cost and shipping price together; an index outside 0 to 2 changes
	 * nothing.
	 */
	public static void setCostAndShipePrice(QuotationOrder inquiryOrder, int index, BigDecimal cost,BigDecimal shipPrice){
		
		
		switch (index) {
		case 0:
			inquiryOrder.setCost1(cost);
			inquiryOrder.setShipPrice1(shipPrice);
			break;
		case 1:
			inquiryOrder.setCost2(cost);
			inquiryOrder.setShipPrice2(shipPrice);
			break;
		case 2:
			inquiryOrder.setCost3(cost);
			inquiryOrder.setShipPrice3(shipPrice);
			break;
		}
	}
	
	/**
	 * Applies the getCost fallback to shipping prices: a null round takes the previous one, a null
	 * round one becomes zero, and other indexes give null.
	 */
	public static BigDecimal getShipPrice(QuotationOrder inquiryOrder, int index){
		BigDecimal result;
		
		switch (index) {
		case 0:
			result = inquiryOrder.getShipPrice1() == null?new BigDecimal(0):inquiryOrder.getShipPrice1();
			break;
		case 1:
			if(inquiryOrder.getShipPrice2() != null ){
				result = inquiryOrder.getShipPrice2();
			}else {
				result = getShipPrice(inquiryOrder, index-1);
			}
			break;
		case 2:
			if(inquiryOrder.getShipPrice3() != null ){
				result = inquiryOrder.getShipPrice3();
			}else {
				result = getShipPrice(inquiryOrder, index-1);
			}
			break;
		
		default:
			result = null;
			break;
		}
		
		return result;
	}
	
	/**
	 * Shipping price of exactly round index as text, shown only when getTotalPriceI gives that
	 * round a total that is neither NULL_PRICE nor zero.
	 */
	public static String getShipPriceI(QuotationOrder quotationOrder, int index){
		String result = NULL_PRICE;
		BigDecimal price ;
		switch (index) {
		case 0:
			price = quotationOrder.getShipPrice1();
			break;
		case 1:
			price = quotationOrder.getShipPrice2();
			break;
		case 2:
			price = quotationOrder.getShipPrice3();
			break;

		default:
			price = null;
			break;
		}
		
		if(price != null){
			String totalPrice = getTotalPriceI(quotationOrder,index);
			if(totalPrice.equals(result)||(!totalPrice.equals(result)&&Float.valueOf(totalPrice)==0)){
				result = NULL_PRICE;
			}else {
				result = ImeDecimalFormat.format(price.doubleValue());
			}
		}
		
		return result;
	}
	
	/**
	 * Total price with the same round fallback as getCost; for example, totalPrice1=200 with
	 * totalPrice2=null gives 200 for index 1.
	 */
	public static BigDecimal getTotalPrice(QuotationOrder inquiryOrder, int index){
		BigDecimal result;
		
		switch (index) {
		case 0:
			result = inquiryOrder.getTotalPrice1() == null?new BigDecimal(0):inquiryOrder.getTotalPrice1();
			break;
		case 1:
			if(inquiryOrder.getTotalPrice2() != null ){
				result = inquiryOrder.getTotalPrice2();
			}else {
				result = getTotalPrice(inquiryOrder, index-1);
			}
			break;
		case 2:
			if(inquiryOrder.getTotalPrice3() != null ){
				result = inquiryOrder.getTotalPrice3();
			}else {
				result = getTotalPrice(inquiryOrder, index-1);
			}
			break;

		default:
			result = null;
			break;
		}
		
		return result;
	}
	
	/**
	 * getCostI and getShipPriceI call this to decide whether their own amount is shown, so any
	 * change here changes what they display.
	 */
	public static String getTotalPriceI(QuotationOrder quotationOrder, int index){
		String result = NULL_PRICE;
		BigDecimal price ;
		switch (index) {
		case 0:
			price = quotationOrder.getTotalPrice1();
			break;
		case 1:
			price = quotationOrder.getTotalPrice2();
			break;
		case 2:
			price = quotationOrder.getTotalPrice3();
			break;

		default:
			price = null;
			break;
		}
		
		//判空和判0
		if(price == null||price.doubleValue() == 0){
			result = NULL_PRICE;
		}else {
			result = ImeDecimalFormat.format(price.doubleValue());
		}
		
		return result;
	}
	
	/**
	 * Resolves an item's unit price for round index and fills empty later rounds on the way. With
	 * price1=10 and price2=price3=null, index 2 calls setPrice for round 1, which resolves round 0
	 * as 10 and stores it in price2; then 10 is stored in price3 and returned. A null price1 reads
	 * as zero but is not stored, and an index outside 0 to 2 returns null.
	 */
	public static BigDecimal getPrice(QuotationOrder quotationOrder, int inquiryOrderItemIndex, int index){
		BigDecimal result;
		
		switch (index) {
		
		case 0:
			BigDecimal price1 = quotationOrder.getQuotationOrderItems().get(inquiryOrderItemIndex).getPrice1();
			result = price1 == null?new BigDecimal(0):price1;
			break;
		case 1:
			if(null == quotationOrder.getQuotationOrderItems().get(inquiryOrderItemIndex).getPrice2()){
				result = setPrice(quotationOrder, inquiryOrderItemIndex, index-1 );
			}else {
				result = quotationOrder.getQuotationOrderItems().get(inquiryOrderItemIndex).getPrice2();
			}

			break;
		case 2:
			if(null == quotationOrder.getQuotationOrderItems().get(inquiryOrderItemIndex).getPrice3()){
				result = setPrice(quotationOrder, inquiryOrderItemIndex, index-1 );
			}else {
				result = quotationOrder.getQuotationOrderItems().get(inquiryOrderItemIndex).getPrice3();
			}
			break;
		default:
			result = null;
			break;
		}
		
		return result;
	}
	
	/**
	 * Same resolution and write-back as the order overload, applied to a single item.
	 */
	public static BigDecimal getPrice(QuotationOrderItem quotationOrderItem, int index){
		BigDecimal result;
		
		switch (index) {
		
		case 0:
			BigDecimal price1 = quotationOrderItem.getPrice1();
			result = price1 == null?new BigDecimal(0):price1;
			break;
		case 1:
			if(null == quotationOrderItem.getPrice2()){
				result = setPrice(quotationOrderItem, index-1 );
			}else {
				result = quotationOrderItem.getPrice2();
			}

			break;
		case 2:
			if(null == quotationOrderItem.getPrice3()){
				result = setPrice(quotationOrderItem, index-1 );
			}else {
				result = quotationOrderItem.getPrice3();
			}
			break;
		default:
			result = null;
			break;
		}
		
		return result;
	}
	
	/**
	 * 获取价格，isCopy 为真时空价格取上一轮价格
	 * @param quotationOrderItem
	 * @param index
	 * @return
	 */
	public static BigDecimal getPrice(QuotationOrderItem quotationOrderItem, int index, boolean isCopy){
		// Unlike the two-argument overload, this never writes to the item. With isCopy false, a
		// null price2 or price3 reads as zero instead of falling back, and an index outside 0 to 2
		// gives zero rather than null.
		BigDecimal result;
		
		switch (index) {
		
		case 0:
			BigDecimal price1 = quotationOrderItem.getPrice1();
			result = price1 == null?new BigDecimal(0):price1;
			break;
		case 1:
			if(null == quotationOrderItem.getPrice2() && isCopy){
				result = getPrice(quotationOrderItem, index-1, isCopy);
			}else {
				result = quotationOrderItem.getPrice2();
				if(result ==null){
					result = new BigDecimal(0);
				}
			}

			break;
		case 2:
			if(null == quotationOrderItem.getPrice3()&& isCopy){
				result = getPrice(quotationOrderItem, index-1, isCopy );
			}else {
				result = quotationOrderItem.getPrice3();
				if(result ==null){
					result = new BigDecimal(0);
				}
			}
			break;
		default:
			result = new BigDecimal(0);
			break;
		}
		
		return result;
	}
	
	/**
	 * 获取小计金额
	 * @param order
	 * @param index
	 * @return
	 */
	public static BigDecimal getSubTotalPrice(QuotationOrder order, int index){
		BigDecimal price ;
		
		// Returns the supplier subtotal when the manufacturer id in ImeCache differs from the
		// order member's, and the purchase subtotal when they match; only round-one fields are
		// read.
		if(!ImeCache.getResult().getManufacturerId().equals(order.getMember().getManufacturerId())){
			price = order.getSubtotalPrice1();
		}else {
			price = order.getPurchaseSubtotalPrice1();
		}
		return price;
	}
	
	/**
	 * 采购商、供应商小计获取
	 * @param order
	 * @param isSupplier
	 * @return
	 */
	public static BigDecimal getSubTotalPrice(QuotationOrder order, boolean isSupplier){
		BigDecimal price ;
		// True selects the supplier subtotal and false the purchase subtotal, both from round one.
		if(isSupplier){
			price = order.getSubtotalPrice1();
		}else {
			price = order.getPurchaseSubtotalPrice1();
		}
		return price;
	}
	
	/**
	 * Resolves round index and copies the result into the next round's field, so index 0 fills
	 * price2 and index 1 fills price3. The mutual recursion with getPrice ends at index 0, which
	 * does not call back here.
	 */
	private static BigDecimal setPrice(QuotationOrder quotationOrder, int inquiryOrderItemIndex, int index){
		BigDecimal price = getPrice(quotationOrder, inquiryOrderItemIndex, index);
		switch (index) {
		//二轮设价格，首轮拿首轮
		case 0:
			quotationOrder.getQuotationOrderItems().get(inquiryOrderItemIndex).setPrice2(price);
			break;
		//三轮设3轮，2轮拿2轮，2轮拿首轮
		case 1:
			quotationOrder.getQuotationOrderItems().get(inquiryOrderItemIndex).setPrice3(price);
			break;
		

		default:
			break;
		}
		
		return price;
	}
	
	/**
	 * Item-level twin of the helper above, used by getPrice(QuotationOrderItem, int).
	 */
	private static BigDecimal setPrice(QuotationOrderItem quotationOrderItem, int index){
		BigDecimal price = getPrice(quotationOrderItem, index);
		switch (index) {
		//二轮设价格，首轮拿首轮
		case 0:
			quotationOrderItem.setPrice2(price);;
			break;
		//三轮设3轮，2轮拿2轮，2轮拿首轮
		case 1:
			quotationOrderItem.setPrice3(price);
			break;
		

		default:
			break;
		}
		
		return price;
	}
	
	/**
	 * Resolves an item's quantity text with the same round fallback and stores the fallback in
	 * num2 or num3. Unlike prices, a null num1 stays null, and that null is stored too.
	 */
	public static String getNum(QuotationOrder quotationOrder, int inquiryOrderItemIndex, int index){
		String result;
		
		switch (index) {
		
		case 0:
			result=quotationOrder.getQuotationOrderItems().get(inquiryOrderItemIndex).getNum1();
			break;
		case 1:
			if(null == quotationOrder.getQuotationOrderItems().get(inquiryOrderItemIndex).getNum2()){
				result = getNum(quotationOrder, inquiryOrderItemIndex, index-1);
				quotationOrder.getQuotationOrderItems().get(inquiryOrderItemIndex).setNum2(result);
			}else {
				result = quotationOrder.getQuotationOrderItems().get(inquiryOrderItemIndex).getNum2();
			}

			break;
		case 2:
			if(null == quotationOrder.getQuotationOrderItems().get(inquiryOrderItemIndex).getNum3()){
				result = getNum(quotationOrder,inquiryOrderItemIndex, index-1);
				quotationOrder.getQuotationOrderItems().get(inquiryOrderItemIndex).setNum3(result);
			}else {
				result = quotationOrder.getQuotationOrderItems().get(inquiryOrderItemIndex).getNum3();
			}
			break;
		
		default:
			result = null;
			break;
		}
		
		return result;
	}
	/**
	 * Quantity lookup with the same fallback over a plain list, writing nothing back.
	 */
	public static String getNum(List<QuotationOrderItem> list,int inquiryOrderItemIndex, int index){
		String result;
		
		switch (index) {
		
		case 0:
			result=list.get(inquiryOrderItemIndex).getNum1();
			break;
		case 1:
			if(null == list.get(inquiryOrderItemIndex).getNum2()){
				result = getNum(list, inquiryOrderItemIndex, index-1);
			}else {
				result = list.get(inquiryOrderItemIndex).getNum2();
			}
			
			break;
		case 2:
			if(null == list.get(inquiryOrderItemIndex).getNum3()){
				result = getNum(list,inquiryOrderItemIndex, index-1);
			}else {
				result = list.get(inquiryOrderItemIndex).getNum3();
			}
			break;
		
		default:
			result = null;
			break;
		}
		
		return result;
	}
	
	/**
	 * Single-item quantity lookup with round fallback and no write-back; other indexes give null.
	 */
	public static String getNum(QuotationOrderItem quotationOrderItem,int index){
		String result;
		switch (index) {
		
		case 0:
			result=quotationOrderItem.getNum1();
			break;
		case 1:
			if(null == quotationOrderItem.getNum2()){
				result = getNum(quotationOrderItem, index-1);
			}else {
				result = quotationOrderItem.getNum2();
			}
			
			break;
		case 2:
			if(null == quotationOrderItem.getNum3()){
				result = getNum(quotationOrderItem, index-1);
			}else {
				result = quotationOrderItem.getNum3();
			}
			break;
		
		default:
			result = null;
			break;
		}
		
		return result;
	}
	
	/**
	 * Stores one round's subtotal; an index outside 0 to 2 is ignored.
	 */
	public static void setSubTotalprice(QuotationOrder inquiryOrder, int index, BigDecimal price){
	
		switch (index) {
		case 0:
			inquiryOrder.setSubtotalPrice1(price);

			break;
		case 1:
			inquiryOrder.setSubtotalPrice2(price);

			break;
		case 2:
			inquiryOrder.setSubtotalPrice3(price);
			break;
		
		}
		
	}
	

	/**
	 * Stores one round's total; other indexes are ignored.
	 */
	public static void setTotalprice(QuotationOrder inquiryOrder, int index, BigDecimal price){
	
		switch (index) {
		case 0:
			inquiryOrder.setTotalPrice1(price);
			break;
		case 1:
			inquiryOrder.setTotalPrice2(price);
			break;
		case 2:
			inquiryOrder.setTotalPrice3(price);
			break;
		
		}
		
	}
	
	/**
	 * Prefixes the formatted amount with a yen sign; null or zero gives NULL_PRICE without the
	 * sign.
	 */
	public static String getTotalPriceStr(BigDecimal price){
		
		if(price == null||price.doubleValue() == 0){
			return NULL_PRICE;
		}else{
			return "\u00a5" + ImeDecimalFormat.format(price.doubleValue());
		}
	}
	
	/**
	 * WS, WC, CR and CF share 0, then WR, SR, TO, CC, CL and SO take 1 to 6 in that order, and any
	 * other status gives 7. A null status throws NullPointerException on the first equals call.
	 */
	public static int getStatusInt(QuotationOrderStatusMap status){
		int result;
		
		if(status.equals(QuotationOrderStatusMap.WS)||status.equals(QuotationOrderStatusMap.WC)||status.equals(QuotationOrderStatusMap.CR)||status.equals(QuotationOrderStatusMap.CF)){
			result = 0;
		}else if(status.equals(QuotationOrderStatusMap.WR)){
			result = 1;
		}else if(status.equals(QuotationOrderStatusMap.SR)){
			result = 2;
		}else if(status.equals(QuotationOrderStatusMap.TO)){
			result = 3;
		}else if(status.equals(QuotationOrderStatusMap.CC)){
			result = 4;
		}else if(status.equals(QuotationOrderStatusMap.CL)){
			result = 5;
		}else if(status.equals(QuotationOrderStatusMap.SO)){
			result = 6;
		}else {
			result = 7;
		}
		
		return result;
	}
	
	/**
	 * The float goes through its decimal string, so 1.1f becomes BigDecimal 1.1 rather than the
	 * float's binary expansion, and 3f becomes 3.0 with scale 1. A priceLevel outside 0 to 2 is
	 * ignored.
	 */
	public static void setPrice(QuotationOrder quotationOrder,final int priceLevel, int inquiryOrderItemIndex,float price){
		switch (priceLevel) {
		//首轮
		case 0:
			quotationOrder.getQuotationOrderItems().get(inquiryOrderItemIndex).setPrice1(new BigDecimal(""+price));
			break;
		//二轮
		case 1:
			quotationOrder.getQuotationOrderItems().get(inquiryOrderItemIndex).setPrice2(new BigDecimal(""+price));
			break;
		case 2:
			quotationOrder.getQuotationOrderItems().get(inquiryOrderItemIndex).setPrice3(new BigDecimal(""+price));
			break;
		}
	}
	
	/**
	 * Writes the round-one purchase price, converting the float through its decimal string as
	 * setPrice does.
	 */
	public static void setPurchasePrice(QuotationOrder quotationOrder,int inquiryOrderItemIndex,float price){
		quotationOrder.getQuotationOrderItems().get(inquiryOrderItemIndex).setPurchasePrice1(new BigDecimal(""+price));
	}
	
	
	/**
	 * Sets the price at priceLevel and carries it into later levels up to orderPriceLevel,
	 * stopping at the first later level for which InquiryOrderReflex.getNum, asked with that level
	 * plus one, is non-null. For example, priceLevel 0 and orderPriceLevel 2, with getNum(item, 2)
	 * null and getNum(item, 3) non-null, set price1 and price2 but not price3.
	 */
	@SuppressWarnings("unchecked")
	public static void setPriceRecursion(QuotationOrder order,InquiryOrderItem inquiryOrderItem,int priceLevel,int inquiryOrderItemIndex,float price,int orderPriceLevel){
		setPrice(order, priceLevel, inquiryOrderItemIndex, price);
		if((priceLevel+1)<=orderPriceLevel){
			if(null==InquiryOrderReflex.getNum(inquiryOrderItem, priceLevel+1+1)){
				setPriceRecursion(order, inquiryOrderItem, priceLevel+1, inquiryOrderItemIndex, price, orderPriceLevel);
			}
		}
		
	}
	
	/**
	 * Takes the inquiry item from the quotation item, then continues as the overload above.
	 */
	public static void setPriceRecursion(QuotationOrder order,int priceLevel,int inquiryOrderItemIndex,float price,int orderPriceLevel){
		setPrice(order, priceLevel, inquiryOrderItemIndex, price);
		if((priceLevel+1)<=orderPriceLevel){
			InquiryOrderItem inquiryOrderItem = order.getQuotationOrderItems().get(inquiryOrderItemIndex).getInquiryOrderItem();
			if(null==InquiryOrderReflex.getNum(inquiryOrderItem, priceLevel+1+1)){
				setPriceRecursion(order, inquiryOrderItem, priceLevel+1, inquiryOrderItemIndex, price, orderPriceLevel);
			}
		}
		
	}
	
	/**
	 * Always returns 1, whatever the order holds.
	 */
	public static int getQuoteCount(InquiryOrder order){
		return 1;
	}
	
	/**
	 * Returns the highest round index in use: 2 if any item has a num3, else 1 if any has a num2,
	 * else 0. A quantity counts when it is non-null and not the exact text "0.0", so "0" or "0.00"
	 * still count.
	 */
	public static int getQuoteCount(QuotationOrder order) {
		 for(int i=0;i<order.getQuotationOrderItems().size();i++){
	            if(order.getQuotationOrderItems().get(i).getNum3()!=null&&!"0.0".equals(order.getQuotationOrderItems().get(i).getNum3())){
	                return 2;
	            }
	        }
	        for(int i=0;i<order.getQuotationOrderItems().size();i++){
	            if(order.getQuotationOrderItems().get(i).getNum2()!=null&&!"0.0".equals(order.getQuotationOrderItems().get(i).getNum2())){
	                return 1;
	            }
	        }
	        return 0;
	}

	/**
	 * @param price 价格
	 * @param taxRate 税率，暂未乘以100
	 *
	 * @return 四舍五入保留两位小数后的 税前含税价格
	 */
	public static BigDecimal getPriceBeforeTax(BigDecimal price, double taxRate) {
		// A null price counts as zero. Price 100 with taxRate 0.16 gives 100 × 1.16, rounded
		// HALF_UP to 116.00. new BigDecimal(double) takes taxRate's exact binary value, and the
		// two-place rounding removes that tiny difference here.
		BigDecimal priceBeforeTax = new BigDecimal(0);
		if (price != null) {
			priceBeforeTax = priceBeforeTax.add(price);
		}
		
		// 计算税前含税价金额
		priceBeforeTax = priceBeforeTax.multiply(new BigDecimal(taxRate).add(new BigDecimal(1)));
		return priceBeforeTax.setScale(2, BigDecimal.ROUND_HALF_UP);
	}


	/**
	 * Replaces a null isSkip with 0 on every item and leaves set values untouched.
	 */
	public static void correctPostData(QuotationOrder quotationOrder) {
		for(QuotationOrderItem quotationOrderItem :quotationOrder.getQuotationOrderItems()){
			if(quotationOrderItem.getIsSkip()==null){
				quotationOrderItem.setIsSkip(0);
			}
		}
	}

	/**
	 * The member comes from the inquiry's first enterprise, so an empty enterprise list throws.
	 * Every amount starts at zero, status WR maps to 1 in getStatusInt, and the commission of 0.3
	 * and tax rate of 0.16 are fixed here.
	 */
	public static QuotationOrder createByInquiryOrder(InquiryOrder inquiryOrder) {
		QuotationOrder mQuotationOrder = new QuotationOrder();
		Member member = new Member();
		InquiryOrderEnterprise enterprise = inquiryOrder.getInquiryOrderEnterprises().get(0);
		member.setMemberId(enterprise.getMemberId());
		member.setManufacturerId(enterprise.getManufacturerId());
		member.setEnterpriseInfo(enterprise.getEnterpriseInfo());
		mQuotationOrder.setMember(member);
		mQuotationOrder.setCanEditPrice(0);
		mQuotationOrder.setCost1(new BigDecimal(0));
		mQuotationOrder.setCost2(new BigDecimal(0));
		mQuotationOrder.setCost3(new BigDecimal(0));
		mQuotationOrder.setDealIndex(1);
		mQuotationOrder.setEditNum(0);
		mQuotationOrder.setInquiryOrder(inquiryOrder);
		mQuotationOrder.setInquiryOrderId(inquiryOrder.getInquiryOrderId());
		mQuotationOrder.setIsQuotationTemplate(inquiryOrder.getIsQuotationTemplate());
		mQuotationOrder.setPurchaseCost1(new BigDecimal(0));
		mQuotationOrder.setPurchaseShipPrice1(new BigDecimal(0));
		mQuotationOrder.setPurchaseSubtotalPrice1(new BigDecimal(0));
		mQuotationOrder.setPurchaseCost1(new BigDecimal(0));

		List<QuotationOrderItem> quotationOrderItems = new ArrayList<>();
		// Builds one item per inquiry item, in the same order, copying all three quantities and
		// reusing the inquiry item id. Prices start at zero rather than null, so the getPrice
		// fallback never triggers on a fresh order.
		for(int i=0;i<inquiryOrder.getInquiryOrderItems().size();i++){
			InquiryOrderItem inquiryOrderItem = inquiryOrder.getInquiryOrderItems().get(i);
			QuotationOrderItem quotationOrderItem = new QuotationOrderItem();
			quotationOrderItem.setInquiryOrderItem(inquiryOrderItem);
			quotationOrderItem.setInquiryOrderItemId(inquiryOrderItem.getInquiryOrderItemId());
			quotationOrderItem.setIsSkip(0);
			quotationOrderItem.setIsVisiblePrice(0);
			quotationOrderItem.setNum1(inquiryOrderItem.getNum1());
			quotationOrderItem.setNum2(inquiryOrderItem.getNum2());
			quotationOrderItem.setNum3(inquiryOrderItem.getNum3());
			quotationOrderItem.setPrice1(new BigDecimal(0));
			quotationOrderItem.setPrice2(new BigDecimal(0));
			quotationOrderItem.setPrice3(new BigDecimal(0));
			quotationOrderItem.setPurchasePrice1(new BigDecimal(0));
			quotationOrderItem.setQuotationOrderItemId(inquiryOrderItem.getInquiryOrderItemId());
			quotationOrderItem.setTargetPrice1(new BigDecimal(0));
			quotationOrderItem.setTempPriceDetailCount(0);
			quotationOrderItems.add(quotationOrderItem);
		}
		mQuotationOrder.setQuotationOrderItems(quotationOrderItems);

		mQuotationOrder.setShipPrice1(new BigDecimal(0));
		mQuotationOrder.setShipPrice2(new BigDecimal(0));
		mQuotationOrder.setShipPrice3(new BigDecimal(0));
		mQuotationOrder.setStatus("WR");
		mQuotationOrder.setSubtotalPrice1(new BigDecimal(0));
		mQuotationOrder.setSubtotalPrice2(new BigDecimal(0));
		mQuotationOrder.setSubtotalPrice3(new BigDecimal(0));
		mQuotationOrder.setSupplierCommision(0.3);
		mQuotationOrder.setSupplierTaxRate(0.16);
		mQuotationOrder.setTargetCost1(new BigDecimal(0));
		mQuotationOrder.setTargetShipPrice1(new BigDecimal(0));
		mQuotationOrder.setTargetSubtotalPrice1(new BigDecimal(0));
		mQuotationOrder.setTargetTotalPrice1(new BigDecimal(0));
		mQuotationOrder.setTempShipPriceDetailCount(0);
		mQuotationOrder.setTotalPrice1(new BigDecimal(0));
		mQuotationOrder.setTotalPrice2(new BigDecimal(0));
		mQuotationOrder.setTotalPrice3(new BigDecimal(0));
		return mQuotationOrder;

	}
}
