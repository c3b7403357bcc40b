/*
 * Static helper: init keeps an Android Context in a static field, and each create call returns a
 * new MesPostEntityBean instance.
 */
package com.dalsalix.scan.common.vo;

import android.content.Context;

import com.selralin.mgateway.vo.mes.MesPostEntityBean;

public class MesPostEntityBeanCreator {
    private static Context mContext;

    public static void init(Context context){
        mContext = context;
    }

    public static MesPostEntityBean createEfeibiaoPostEntityBean() {
        return new MesPostEntityBean();
    }
}
