/*
 * Runs once at process start, initialising the shared helpers and building the database
 * configuration that getDaoConfig hands out.
 */
package com.selralin.netease.nim;

import android.app.Application;

import com.selralin.baselibrary.scan.ScanManager;
import com.selralin.baselibrary.utils.ContextUtils;

import org.xutils.DbManager;
import org.xutils.x;

/**
 * The application: sets up what every screen reads (ContextUtils, xUtils) and holds the local
 * database settings that CityHelper, DbHelper, CityPickerActivity and ReceiveAddressFragment open.
 */
public class NimApplication extends Application {

    private DbManager.DaoConfig daoConfig;

    @Override
    public void onCreate() {
        super.onCreate();
        ContextUtils.init(this);
        x.Ext.init(this);
        ScanManager.initScan(this);
        // Built only in onCreate, so getDaoConfig returns null before it runs. No upgrade listener
        // is set, so raising the version alone adds no migration step.
        daoConfig = new DbManager.DaoConfig()
                .setDbName("selralin.db")
                .setDbVersion(1)
                .setAllowTransaction(true);
    }

    public DbManager.DaoConfig getDaoConfig() {
        return daoConfig;
    }
}
