/*
 * Fixed integer ids for the data-binding variable names _all, bean and item.
 */
package com.dalsalix.scan;

public class BR {
    public static final int _all = 0;
    public static final int bean = 1;
    public static final int item = 2;
}
