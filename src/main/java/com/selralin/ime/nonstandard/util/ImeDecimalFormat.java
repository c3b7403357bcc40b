/*
 * Formats numbers with exactly two decimal places through one shared pattern. A null BigDecimal
 * gives "0.00".
 */
package com.selralin.ime.nonstandard.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class ImeDecimalFormat {

	private static DecimalFormat df = new DecimalFormat("0.00");

	public static String format(double f) {
		return df.format(f);
	}
	
	public static String format(BigDecimal f) {
		if (f == null) {
			return "0.00";
		}
		return df.format(f.doubleValue());
	}
	
}
