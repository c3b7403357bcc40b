/*
 * Only static helpers live here, and the private constructor prevents instances; mul turns the
 * exact BigDecimal product back into the nearest double.
 */
package com.dalsalix.scan.util;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic on doubles: both operands go through their string form, so 0.1 stays
 * exactly 0.1 before the operation.
 */
public class Arith {

    private Arith() {
    }

    /**
     * Exact product, e.g. mul(3.33, 3.0) gives 9.99 rather than 9.990000000000002.
     */
    public static double mul(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }
}
