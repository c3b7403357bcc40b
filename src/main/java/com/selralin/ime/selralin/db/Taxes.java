/*
 * xUtils table mapping with one row per member id.
 */
package com.selralin.ime.selralin.db;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * Local record of the tax rate (in percent) a supplier member last quoted with, keyed by memberId
 * ("ATG" + memberId for steward quotes). DbHelper reads and writes it.
 */
@Table(name = "taxes")
public class Taxes {

    /**
     * Because memberId is the id column, a member can have only one row.
     */
    @Column(name = "memberId", isId = true)
    private String memberId;

    /**
     * Whole percent only, as an int; a new record starts at 0.
     */
    @Column(name = "taxRate")
    private int taxRate;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public int getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(int taxRate) {
        this.taxRate = taxRate;
    }
}
