/*
 * Runs login against rs/ucenter/user/login, using either caller-supplied credentials or the
 * account and token stored in ImePreferences. On success it saves the user first, loads the login
 * notify URL and refreshes the zone cache. A token refresh also fetches the member token before
 * setData runs, while a plain login goes straight to setData. The public overloads differ only in
 * how the ImeLoginInfo is built; both show a loading dialog only when checkTxz is true.
 */
package com.selralin.login.helper;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.baselibrary.config.ImePreferences;
import com.selralin.baselibrary.config.LoginResult;
import com.selralin.baselibrary.http.IMEUrl;
import com.selralin.baselibrary.http.RetrofitHelper;
import com.selralin.baselibrary.http.net.BaseRequest;
import com.selralin.baselibrary.utils.LoadingManager;
import com.selralin.login.bean.ImeLoginInfo;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoReturnEntityBean;
import com.selralin.mgateway.vo.efeibiao.member.MemberResBean;

/**
 * <p>登陆帮助</p>
 */

public class LoginHelper {

    /**
     * Auto login needs both the stored account and token to be non-empty; these are the same keys
     * the refresh overload below copies into ImeLoginInfo.
     */
    public static boolean canAutoLogin() {
        String username = ImePreferences.getString("account", "");
        String password = ImePreferences.getString("token", "");

        return !TextUtils.isEmpty(username) && !TextUtils.isEmpty(password);
    }

    public static void login(Context context, ImeLoginInfo info, boolean finish, boolean checkTxz, String... tokenId) {
        if (checkTxz) {
            LoadingManager.showLoading(context, context.getString(R.string.logining));
        }
        login(context, info, finish, checkTxz);

    }

    public static void login(Context context, boolean isRefresh, boolean finish, boolean checkTxz, String... tokenId) {
        if (checkTxz) {
            LoadingManager.showLoading(context, context.getString(R.string.logining));
        }

        ImeLoginInfo info = new ImeLoginInfo();
        info.setUsername(ImePreferences.getString("account", ""));
        info.setPassword(ImePreferences.getString("token", ""));
        info.setEpname(ImePreferences.getCompanyName(context));
        info.setIsRefreshToken(isRefresh);
        // An empty stored company name selects login type "1", and any non-empty name selects "2".
        info.setLoginType(ImePreferences.getCompanyName(context).equals("") ? "1" : "2");
        login(context, info, finish, checkTxz);
    }

    /**
     * Posts the info and parses the reply as LoginResult; only a success callback is registered
     * here, and it carries the finish and checkTxz flags on to onLoginSuccess.
     */
    private static void login(Context context, ImeLoginInfo info, boolean finish, boolean checkTxz) {
        BaseRequest.builder(context)
                .postData(info)
                .postUrl("rs/ucenter/user/login")
                .resultType(new TypeReference<LoginResult>() {
                })
                .onSuccess((message, data) -> onLoginSuccess(context, info, data, checkTxz, finish)).send();
    }

    private static void onLoginSuccess(Context context, ImeLoginInfo info, LoginResult result, boolean txz, boolean finish) {
        // Saving first matters because getFBInfo later reads the saved user back through
        // ImePreferences.getLoginUserInfo().
        saveUserInfo(info, result, info.getIsRefreshToken());//先保存用户，并且发送notify监听
        notifyUrl(context, info);
        // keeps the region list of the address pickers up to date
        new CityHelper(context).requestZone();
        // For a refresh, setData waits until the member token request returns with either success
        // or error, so the activity is finished only after that call.
        if (info.getIsRefreshToken()) {
            getFBInfo(context, info, result, finish);
        } else {
            setData(context, info, result, finish);
        }

    }

    private static void setData(Context context, ImeLoginInfo info, LoginResult result, boolean finish) {

        // Finishing needs both the flag and an Activity context; with any other context the flag
        // has no effect.
        if (finish && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * 保存用户数据
     */
    private static void saveUserInfo(ImeLoginInfo info, LoginResult data, boolean isRefresh) {
        //令牌变化时重置网络请求实例
        if (!TextUtils.isEmpty(data.getApiTokenId()) && !data.getApiTokenId().equals(ImePreferences.getApiToken())) {
            RetrofitHelper.reset();
        }
        // An empty token in the reply is replaced by the stored one before saving. For example, a
        // reply with an empty token after an earlier login keeps the earlier token in the saved
        // LoginResult.
        if (TextUtils.isEmpty(data.getApiTokenId())) {
            data.setApiTokenId(ImePreferences.getApiToken());
        }
        ImePreferences.saveLoginUserInfo(info.getUsername(), info.getPassword(), data, isRefresh);

    }

    private static void notifyUrl(Context context, ImeLoginInfo info) {
        // The notify URL is built from the username and password plus the fixed arguments 1 and an
        // empty string, then loaded with no finish callback.
        String loadUrl = IMEUrl.getNotifyLoginUrl(info.getUsername(), info.getPassword(), 1,
                "");
        NotifyHelper.getInstance().notifyUrl(context, loadUrl, null);
    }

    /**
     * Requests the member token for the returned ucenter id. When the reply has an entity, the
     * token goes onto the login user, and the entity JSON and token are saved under "fbInfo" and
     * "fbToken". On every reply, and on a response error too, ImeCache receives the current login
     * user and setData runs, so login completes either way.
     */
    private static void getFBInfo(Context context, ImeLoginInfo info, LoginResult result, boolean finish) {
        EfeibiaoPostEntityBean<MemberResBean> fbPostBean = new EfeibiaoPostEntityBean<>();
        MemberResBean memberResBean = new MemberResBean();
        memberResBean.setUcId(result.getUcenterId());
        fbPostBean.setEntity(memberResBean);
        BaseRequest.builderWithType(context)
                .postUrl("rs/ucenter/user/getUserEFEIBIAOToken")
                .resultType(new TypeReference<EfeibiaoReturnEntityBean<MemberResBean>>() {
                })
                .postData(fbPostBean)
                .showLoadingDialog(true)
                .setRespSuccessListener(data -> {
                    if (null != data.getEntity()) {
                        ImePreferences.getLoginUserInfo().setFbToken(data.getReturnToken());
                        ImePreferences.save("fbInfo", JSON.toJSONString(data.getEntity()));
                        ImePreferences.save("fbToken", data.getReturnToken());
                    }
                    ImeCache.setResult(ImePreferences.getLoginUserInfo());
                    setData(context, info, result, finish);
                })
                .onResponseError(response -> {
                    ImeCache.setResult(ImePreferences.getLoginUserInfo());
                    setData(context, info, result, finish);
                })
                .send();
    }

}
