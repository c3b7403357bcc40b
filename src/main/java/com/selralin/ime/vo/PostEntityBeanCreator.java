/*
 * Builds EfeibiaoPostEntityBean request objects, filling the member id from the logged-in user and
 * the version name from the Context stored by init. If init has not run, the version is left
 * unset.
 */
package com.selralin.ime.vo;

import android.content.Context;

import com.selralin.baselibrary.config.ImePreferences;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.update.UpdateHelper;

public class PostEntityBeanCreator {

    private static Context mContext;

    public static void init(Context context) {
        mContext = context;
    }

    public static <T> EfeibiaoPostEntityBean<T> createEfeibiaoPostEntityBean() {
        EfeibiaoPostEntityBean<T> postEntityBean = new EfeibiaoPostEntityBean<>();
        // If no user is logged in, the member id is left unset rather than failing, so the bean
        // can still be built before login.
        if(ImePreferences.getLoginUserInfo()!=null) {
            postEntityBean.setMemberId(ImePreferences.getLoginUserInfo().getUcenterId());
        }
        if(mContext!=null) {
            postEntityBean.setVersion(UpdateHelper.getVersionName(mContext));
        }
        return postEntityBean;
    }

}
