/*
 * Keeps a locally stored zone list in step with the server. The constructor opens the xUtils
 * database from the application's DAO config; the context's application must be a NimApplication,
 * or the cast throws ClassCastException. requestZone then posts the stored version on an IO
 * thread, and a successful, non-empty reply replaces the stored ZoneJson row. The new row holds
 * the reply's version and its list serialized as JSON.
 */
package com.selralin.login.helper;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.selralin.baselibrary.http.NetHelper;
import com.selralin.login.LoginCall_Interface;
import com.selralin.login.bean.ZoneJson;
import com.selralin.mgateway.vo.base.ReturnListBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.efeibiao.Zone;
import com.selralin.netease.nim.NimApplication;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class CityHelper {
    Context context;
    DbManager db;

    public CityHelper(Context context) {
        this.context = context;
        NimApplication imeApp = (NimApplication) context.getApplicationContext();
        try {
            db = x.getDb(imeApp.getDaoConfig());
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the request body: the version of the first stored ZoneJson goes into Zone.level,
     * while an empty table or a read error leaves it at "0".
     */
    private EfeibiaoPostEntityBean<Zone> createBean() {
        String version = "0";
        try {
            ZoneJson zoneJson = db.selector(ZoneJson.class).findFirst();
            if (zoneJson != null) {
                version = zoneJson.getVersion();
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        EfeibiaoPostEntityBean<Zone> bean = new EfeibiaoPostEntityBean<>();
        Zone zone = new Zone();
        zone.setLevel(version);
        bean.setEntity(zone);
        return bean;
    }

    public void requestZone() {
        // The request and the result handling both run on the IO scheduler, so the database write
        // in handleZoneResult stays off the main thread; errors reach the second consumer, which
        // does nothing with them.
        NetHelper.getRetrofit(context).create(LoginCall_Interface.class).requestCityInfo(createBean()).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Consumer<ReturnListBean<Zone>>() {
            @Override
            public void accept(ReturnListBean<Zone> zoneReturnListBean) throws Exception {
                handleZoneResult(zoneReturnListBean);

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    private void handleZoneResult(ReturnListBean<Zone> zoneReturnListBean) {
        // Only a SUCCESS status with at least one zone replaces the stored row; a null reply, a
        // null or empty list, or any other status keeps the old one.
        if (zoneReturnListBean != null && zoneReturnListBean.getStatus().equals("SUCCESS") && zoneReturnListBean.getList() != null && zoneReturnListBean.getList().size() > 0) {
            // Dropping the table first leaves at most one ZoneJson row, which is the row
            // createBean reads back through findFirst.
            delete();
            ZoneJson zoneJson = new ZoneJson();
            // The reply's return message becomes the stored version, falling back to "0" when it
            // is null, so the next request sends that value.
            zoneJson.setVersion(zoneReturnListBean.getReturnMsg() == null ? "0" : zoneReturnListBean.getReturnMsg());
            zoneJson.setJson(JSON.toJSONString(zoneReturnListBean.getList()));
            try {
                db.save(zoneJson);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    private void delete() {
        try {
            db.dropTable(ZoneJson.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
