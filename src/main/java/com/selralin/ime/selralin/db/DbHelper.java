/*
 * Reads and writes per-member tax rates in the xUtils database configured by NimApplication,
 * prefixing ATG member ids with "ATG" so both kinds of member share one table without clashing.
 */
package com.selralin.ime.selralin.db;

import android.content.Context;

import com.selralin.netease.nim.NimApplication;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class DbHelper {

    /**
     * Returns the stored tax rate, or -1 when no row exists or the lookup throws; e.g. member "42"
     * with isAtgMemeber true is looked up under "ATG42".
     */
    public static int existMember(Context context, String memberId, boolean isAtgMemeber) {
        try {
            // The application context must be a NimApplication, or this cast throws before the
            // database is touched.
            DbManager dbManager = x.getDb(((NimApplication) context.getApplicationContext()).getDaoConfig());
            Taxes tax = null;
            if (isAtgMemeber) {
                tax = dbManager.findById(Taxes.class, "ATG" + memberId);
            } else {
                tax = dbManager.findById(Taxes.class, memberId);
            }
            if (tax != null) {
                return tax.getTaxRate();
            } else {
                return -1;
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static void saveMamber(Context context, String memberId, int taxRate, boolean isAtgMemeber) {
        try {
            DbManager dbManager = x.getDb(((NimApplication) context.getApplicationContext()).getDaoConfig());
            Taxes tax = new Taxes();
            if (isAtgMemeber) {
                tax.setMemberId("ATG" + memberId);
            } else {
                tax.setMemberId(memberId);
            }
            tax.setTaxRate(taxRate);
            // Saves under the same key existMember looks up, so saving a member again replaces its
            // earlier rate.
            dbManager.saveOrUpdate(tax);
        } catch (DbException e) {
            e.printStackTrace();
        }

    }
}
