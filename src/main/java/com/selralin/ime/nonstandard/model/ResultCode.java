/*
 * Holds a single shared int constant used as a result code.
 */
package com.selralin.ime.nonstandard.model;

public class ResultCode {
    public static final int code_OrderDetailsActivity = 2;

}
