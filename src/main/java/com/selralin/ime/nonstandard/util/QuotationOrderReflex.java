/*
 * Reads and writes numbered price, cost and shipping slots on quotation orders and items by
 * building accessor names at run time and calling them through reflection. Most public helpers fix
 * a name prefix and hand off to a private worker that appends a 1-based position and, for detail
 * slots, "DetailValue" plus a detail number, then looks up that public method and invokes it.
 * Reflection failures in the catch lists are printed and swallowed, so setters leave the object
 * unchanged and getters return null, which the summing and fallback helpers treat as a missing
 * slot. Totals are either summed here from item prices and quantities or taken from
 * QuotationUtils, with a null subtotal turned into zero.
 */
package com.selralin.ime.nonstandard.util;

import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.InquiryOrderItem;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrderItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;

public class QuotationOrderReflex {

	/**
	 * isSupplier picks the supplier or purchase prefix. The float becomes text by concatenation,
	 * so BigDecimal gets its shortest decimal form: 0.1f gives "0.1" and BigDecimal 0.1, not the
	 * binary expansion. NaN or infinity gives text that BigDecimal rejects with
	 * NumberFormatException, which none of the worker's catches handle.
	 */
	public static void setQuotationOrderCostValue(QuotationOrder quotationOrder, int index, int detailIndex, float costValue, boolean isSupplier) {
		if(isSupplier) {
			setQuotationOrderCostValue(quotationOrder, "setSupplierTempCost", index, detailIndex, "" + costValue);
		} else {
			setQuotationOrderCostValue(quotationOrder, "setPurchaseTempCost", index, detailIndex, "" + costValue);
		}
	}
	
	/**
	 * Works like the cost setter with the ship price prefixes, through the same private worker.
	 */
	public static void setQuotationOrderShipValue(QuotationOrder quotationOrder, int index, int detailIndex, float shipValue, boolean isSupplier) {
		if(isSupplier) {
			setQuotationOrderCostValue(quotationOrder, "setSupplierTempShipPrice", index, detailIndex, "" + shipValue);
		} else {
			setQuotationOrderCostValue(quotationOrder, "setPurchaseTempShipPrice", index, detailIndex, "" + shipValue);
		}
	}
	
	private static void setQuotationOrderCostValue(QuotationOrder quotationOrder, String str, int index, int detailIndex, String costValue) {
		try {
			// The name is prefix, index + 1, "DetailValue", then detailIndex: prefix
			// setSupplierTempCost with index 0 and detailIndex 3 gives
			// setSupplierTempCost1DetailValue3. getMethod finds only public methods, inherited
			// ones included, and the parameter type must be exactly BigDecimal.
			Method declaredMethod = quotationOrder.getClass().getMethod("" + str + "" + (index + 1) + "DetailValue" + detailIndex, BigDecimal.class);
			declaredMethod.invoke(quotationOrder, new BigDecimal(costValue));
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
	
	public static void setQuotationCostValue(QuotationOrder quotationOrder, int index) {
		
	}
	
	public static void setQuotationOrderCostValue(QuotationOrder quotationOrder, int index, int detailIndex, float costValue) {
		
	}
	
	public static void setQuotationOrderShipValue(QuotationOrder quotationOrder, int index, int detailIndex, float shipValue) {
		
	}
	
	public static void setQuotationShipPriceValue(QuotationOrder quotationOrder, int index) {
		
	}
	
	/**
	 * Writes one supplier temp price detail slot of an item, with the same float-to-text
	 * conversion as the order setters.
	 */
	public static void setSupplierTempDetailValue(QuotationOrderItem quotationOrderItem, int index, int detailIndex, float tempValue) {
		setDetailValue(quotationOrderItem, "setSupplierTempPrice", index, detailIndex, "" + tempValue);
	}

	public static void setPurchaseTempDetailValue(QuotationOrderItem quotationOrderItem, int index, int detailIndex, float tempValue) {
		setDetailValue(quotationOrderItem, "setPurchaseTempPrice", index, detailIndex, "" + tempValue);
	}

	private static <T> void setDetailValue(T t, String str, int itemIndex, int detailIndex, String tempValue) {
		try {
			// Generic, so it works on any object exposing a matching public setter; the name is
			// built exactly as in the order worker, position index + 1.
			Method declaredMethod = t.getClass().getMethod("" + str + "" + (itemIndex + 1) + "DetailValue" + detailIndex, BigDecimal.class);
			declaredMethod.invoke(t, new BigDecimal(tempValue));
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
	
	public static BigDecimal getQuotationOrderCostValue(QuotationOrder quotationOrder, int index, int detailIndex, boolean isSupplier) {
		BigDecimal bigDecimal = new BigDecimal(0);
		return bigDecimal;
	}
	
	public static BigDecimal getQuotationOrderCostValue(QuotationOrder quotationOrder, int index, int detailIndex) {
		BigDecimal bigDecimal = new BigDecimal(0);
		return bigDecimal;
	}
	
	public static BigDecimal getQuotationOrderShipValue(QuotationOrder quotationOrder, int index, int detailIndex, boolean isSupplier) {
		BigDecimal bigDecimal = new BigDecimal(0);
		return bigDecimal;
	}
	
	public static BigDecimal getQuotationOrderShipValue(QuotationOrder quotationOrder, int index, int detailIndex) {
		BigDecimal bigDecimal = new BigDecimal(0);
		return bigDecimal;
	}
	
	private static BigDecimal getQuotationOrderValue(QuotationOrder quotationOrder, String str, int index, int detailIndex) {
		try {
			// The getter takes no arguments, and its result is cast to BigDecimal; on any caught
			// failure the method falls through and returns null.
			Method declaredMethod = quotationOrder.getClass().getMethod("" + str + "" + (index + 1) + "DetailValue" + detailIndex);
			return (BigDecimal) declaredMethod.invoke(quotationOrder);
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
		return null;
	}

	/**
	 * getValue adds one to the index, so index 0 reads getNum1.
	 */
	public static Integer getNum(QuotationOrderItem quotationOrder, int index) {
		return (Integer) getValue(quotationOrder, "getNum", index);
	}

	public static BigDecimal getCost(QuotationOrder quotationOrder) {
		// A non-null member selects getCost1; otherwise getPurchaseCost1 is read. Index 0 becomes
		// suffix 1 in getValue.
		boolean flag = quotationOrder.getMember() != null;
		if(flag) {
			return (BigDecimal) getValue(quotationOrder, "getCost", 0);
		} else {
			return (BigDecimal) getValue(quotationOrder, "getPurchaseCost", 0);
		}
	}

	public static BigDecimal getShipPrice(QuotationOrder quotationOrder) {
		// Same member test as getCost, choosing between getShipPrice1 and getPurchaseShipPrice1.
		boolean flag = quotationOrder.getMember() != null;
		if(flag) {
			return (BigDecimal) getValue(quotationOrder, "getShipPrice", 0);
		} else {
			return (BigDecimal) getValue(quotationOrder, "getPurchaseShipPrice", 0);
		}
	}

	private static <T> Object getValue(T clz, String str, int index) {
		try {
			// Unlike setValue, this appends index + 1, and no "DetailValue" part.
			Method method = clz.getClass().getMethod("" + str + (index + 1));
			return method.invoke(clz);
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
		return null;
	}

	/**
	 * The index is appended unchanged, and the setter must take exactly param's runtime class. A
	 * null param throws NullPointerException at getClass, which none of the catches handle.
	 */
	public static <T> void setValue(T t, String str, int index, T param) {
		try {
			Method declaredMethod = t.getClass().getMethod("" + str + "" + index, param.getClass());
			declaredMethod.invoke(t, param);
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

	public static void setSupplierTempPriceDetailValue(QuotationOrderItem quotationOrder, int index, int detailIndex, String tempValue) {
		try {
			// tempValue is parsed as decimal text; text BigDecimal cannot parse throws
			// NumberFormatException out of this method.
			Method declaredMethod = quotationOrder.getClass().getMethod("" + "setSupplierTempPrice" + (index + 1) + "DetailValue" + detailIndex, BigDecimal.class);
			declaredMethod.invoke(quotationOrder, new BigDecimal(tempValue));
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

	/**
	 * Writes the slot at position index + 1 and keeps moving to later positions while index + 1 <=
	 * maxIndex and the getNum that InquiryOrderReflex reports for index + 2 on the item's own
	 * inquiry item is null. Example: index 0, maxIndex 2, both checks null gives slots 1, 2 and 3
	 * written, then 3 <= 2 stops it. A non-null getNum ends the run early.
	 */
	public static void setSupplierTempPriceDetailValueRecursion(QuotationOrderItem quotationOrderItem, InquiryOrderItem inquiryOrderItem, int index, int detailIndex, String tempValue, int maxIndex) {
		setSupplierTempPriceDetailValue(quotationOrderItem, index, detailIndex, tempValue);
		if((index + 1) <= maxIndex && InquiryOrderReflex.getNum(quotationOrderItem.getInquiryOrderItem(), index + 1 + 1) == null) {
			setSupplierTempPriceDetailValueRecursion(quotationOrderItem, inquiryOrderItem, index + 1, detailIndex, tempValue, maxIndex);
		}
	}
	
	public static BigDecimal getSupplierTempPriceDetailValue(QuotationOrderItem quotationOrderItem, int index, int detailIndex) {
		try {
			// Returns null when the getter is missing or fails; the overload with supp builds its
			// fallback on that null.
			Method declaredMethod = quotationOrderItem.getClass().getMethod("" + "getSupplierTempPrice" + (index + 1) + "DetailValue" + detailIndex);
			return (BigDecimal) declaredMethod.invoke(quotationOrderItem);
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
		return null;
	}

	public static BigDecimal getPurchaseTempPriceDetailValue(QuotationOrderItem quotationOrderItem, int index, int detailIndex) {
		try {
			// Same lookup as the supplier getter with the purchase prefix; null also marks a
			// missing slot for the purchase sum.
			Method declaredMethod = quotationOrderItem.getClass().getMethod("" + "getPurchaseTempPrice" + (index + 1) + "DetailValue" + detailIndex);
			return (BigDecimal) declaredMethod.invoke(quotationOrderItem);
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
		return null;
	}
	
	/**
	 * With supp, a null slot falls back to the same detail number at earlier positions: if
	 * position 3 is null and position 2 holds 5, the result is 5. Without supp, or once index 0 is
	 * also null, the result is zero, never null.
	 */
	public static BigDecimal getSupplierTempPriceDetailValue(QuotationOrderItem quotationOrderItem, int index, int detailIndex, boolean supp) {
		BigDecimal supplierTempPriceDetailValue = getSupplierTempPriceDetailValue(quotationOrderItem, index, detailIndex);
		if(supplierTempPriceDetailValue == null) {
			if (index != 0 && supp) {
				return getSupplierTempPriceDetailValue(quotationOrderItem, index - 1, detailIndex, supp);
			} else {
				return new BigDecimal(0);
			}
		}
		return supplierTempPriceDetailValue;
	}

	public static BigDecimal getPrice(QuotationOrderItem quotationOrder, int index) {
		return (BigDecimal) getValue(quotationOrder, "getPrice", index);
	}

	public static BigDecimal getPurchasePrice(QuotationOrderItem quotationOrder, int index) {
		return (BigDecimal) getValue(quotationOrder, "getPurchasePrice", index);
	}

	/**
	 * Stops and returns the value when it is found, when supp is false, or at index 0, so unlike
	 * the temp price fallback this can return null.
	 */
	public static BigDecimal getPrice(QuotationOrderItem quotationOrder, int index, boolean supp) {
		BigDecimal value = (BigDecimal) getValue(quotationOrder, "getPrice", index);
		if(value != null || !supp || index <= 0) {
			return value;
		}
		return getPrice(quotationOrder, index - 1, supp);
	}

	public static BigDecimal calculateSupPriceAfterTax(QuotationOrderItem quotationOrderItem, int index) {
		BigDecimal bigDecimal = new BigDecimal(0);
		// Detail numbers 1 to 19 are always tried regardless of how many exist; each missing slot
		// prints a stack trace and adds nothing.
		for (int i = 1; i < 20; i++) {
			BigDecimal supplierTempPriceDetailValue = getSupplierTempPriceDetailValue(quotationOrderItem, index, i);
			if(null != supplierTempPriceDetailValue) {
				bigDecimal = bigDecimal.add(supplierTempPriceDetailValue);
			}
		}
		return bigDecimal;
	}

	public static BigDecimal calculatePurPriceAfterTax(QuotationOrderItem quotationOrderItem, int index) {
		// Detail numbers run from 1 to the item's count inclusive; a count of zero or less leaves
		// the sum at zero.
		int tempPriceDetailCount = quotationOrderItem.getTempPriceDetailCount();
		BigDecimal bigDecimal = new BigDecimal(0);
		for (int i = 1; i < tempPriceDetailCount + 1; i++) {
			BigDecimal purchaseTempPriceDetailValue = getPurchaseTempPriceDetailValue(quotationOrderItem, index, i);
			if(null != purchaseTempPriceDetailValue) {
				bigDecimal = bigDecimal.add(purchaseTempPriceDetailValue);
			}
		}
		return bigDecimal;
	}

	private static BigDecimal calculateTotalShipPrice(QuotationOrder quotationOrder, int index) {
		Integer parseInt = quotationOrder.getTempShipPriceDetailCount();
		BigDecimal bigDecimal = new BigDecimal(0);
		// A null count means no detail slots to add, so the total is zero.
		if(parseInt == null) {
			return bigDecimal;
		}
		for (int i = 1; i < parseInt.intValue() + 1; i++) {
			BigDecimal quotationOrderShipValue = getQuotationOrderShipValue(quotationOrder, index, i);
			if(null != quotationOrderShipValue) {
				bigDecimal = bigDecimal.add(quotationOrderShipValue);
			}
		}
		return bigDecimal;
	}

	private static BigDecimal calculateTotalCost(QuotationOrder quotationOrder, int index) {
		Integer parseInt = quotationOrder.getTempCostDetailCount();
		BigDecimal bigDecimal = new BigDecimal(0);
		// Same rule as the ship total: a null count returns zero.
		if(parseInt == null) {
			return bigDecimal;
		}
		for (int i = 1; i < parseInt.intValue() + 1; i++) {
			BigDecimal quotationOrderCostValue = getQuotationOrderCostValue(quotationOrder, index, i);
			if(null != quotationOrderCostValue) {
				bigDecimal = bigDecimal.add(quotationOrderCostValue);
			}
		}
		return bigDecimal;
	}
	
	public static BigDecimal calculateTotalPrice(QuotationOrder quotationOrder, boolean supp) {
		BigDecimal bigDecimal = new BigDecimal(0);
		BigDecimal subTotalPrice = QuotationUtils.getSubTotalPrice(quotationOrder, supp);
		// Adding to zero turns a null subtotal into zero, so callers never get null.
		return bigDecimal.add(subTotalPrice == null ? new BigDecimal(0) : subTotalPrice);
	}
	
	public static BigDecimal calculateTotalPrice(QuotationOrder quotationOrder, int index, boolean supp) {
		// With supp the index is ignored and the supp-based subtotal is used; otherwise the
		// subtotal for that index is read.
		if(supp) {
			return calculateTotalPrice(quotationOrder, true);
		} else {
			BigDecimal bigDecimal = new BigDecimal(0);
			BigDecimal subTotalPrice = QuotationUtils.getSubTotalPrice(quotationOrder, index);
			return bigDecimal.add(subTotalPrice == null ? new BigDecimal(0) : subTotalPrice);
		}
	}
	
	/**
	 * When isTemplate is set, supp becomes the supp flag of the three-argument overload. Otherwise index is
	 * not used and supp is passed through.
	 */
	public static BigDecimal calculateTotalPrice(QuotationOrder quotationOrder, int index, boolean isTemplate , boolean supp) {
		if(isTemplate) {
			return calculateTotalPrice(quotationOrder, index, supp);
		} else {
			BigDecimal bigDecimal = new BigDecimal(0);
			BigDecimal subTotalPrice = QuotationUtils.getSubTotalPrice(quotationOrder, supp);
			return bigDecimal.add(subTotalPrice == null ? new BigDecimal(0) : subTotalPrice);
		}
	}

	/**
	 * Each item adds its price times num1. An item with no num1 or no price adds nothing; every
	 * other num1 must parse as a decimal number or new BigDecimal throws.
	 */
	public static BigDecimal calculateSubTotalPrice(QuotationOrder quotationOrder, int index, InquiryOrder inquiryOrder) {
		BigDecimal bigDecimal = new BigDecimal(0);
		for (int i = 0; i < quotationOrder.getQuotationOrderItems().size(); i++) {
			String num1 = quotationOrder.getQuotationOrderItems().get(i).getInquiryOrderItem().getNum1();
			// The fallback flag is true only when num1 is null, and such items are skipped below,
			// so every counted item asks QuotationUtils.getPrice with the flag false.
			BigDecimal price = QuotationUtils.getPrice(quotationOrder.getQuotationOrderItems().get(i), index, num1 == null);
			if(price != null && num1 != null) {
				bigDecimal = bigDecimal.add(price.multiply(new BigDecimal(num1)));
			}
		}
		return bigDecimal;
	}

	public static BigDecimal calculateCounselSubTotalPrice(QuotationOrder quotationOrder, boolean supp) {
		BigDecimal bigDecimal = new BigDecimal(0);
		for (int i = 0; i < quotationOrder.getQuotationOrderItems().size(); i++) {
			QuotationOrderItem quotationOrderItem = quotationOrder.getQuotationOrderItems().get(i);
			// supp picks the sales price1 or the purchase price1; a null price counts as zero, so
			// that item adds nothing. The quantity comes from the quotation item's own getNum1,
			// not from the inquiry item as in calculateSubTotalPrice.
			BigDecimal price1 = supp ? quotationOrderItem.getPrice1() : quotationOrderItem.getPurchasePrice1();
			if(price1 == null) {
				price1 = new BigDecimal(0);
			}
			bigDecimal = bigDecimal.add(price1.multiply(new BigDecimal(quotationOrder.getQuotationOrderItems().get(i).getNum1())));
		}
		return bigDecimal;
	}
	
	public static BigDecimal calculateCounselTotalPrice(QuotationOrder quotationOrder, boolean supp) {
		BigDecimal bigDecimal = new BigDecimal(0);
		// Reads the subtotal already stored on the order instead of recomputing it from items,
		// returning zero when it is null.
		BigDecimal subtotalPrice1 = supp ? quotationOrder.getSubtotalPrice1() : quotationOrder.getPurchaseSubtotalPrice1();
		return bigDecimal.add(subtotalPrice1 == null ? new BigDecimal(0) : subtotalPrice1);
	}

	/**
	 * setValue appends the index unchanged, so 1 here calls setShipPrice1; the other three setters
	 * below follow the same rule with their own prefixes.
	 */
	public static void setShipPrice(QuotationOrder quotationOrder, BigDecimal shipPrice2) {
		setValue(quotationOrder, "setShipPrice", 1, shipPrice2);
	}

	public static void setCost(QuotationOrder quotationOrder, BigDecimal cost2) {
		setValue(quotationOrder, "setCost", 1, cost2);
	}
	
	public static void setPurchaseShipPrice(QuotationOrder quotationOrder, BigDecimal shipPrice2) {
		setValue(quotationOrder, "setPurchaseShipPrice", 1, shipPrice2);
	}
	
	public static void setPurchaseCost(QuotationOrder quotationOrder, BigDecimal cost2) {
		setValue(quotationOrder, "setPurchaseCost", 1, cost2);
	}

}
