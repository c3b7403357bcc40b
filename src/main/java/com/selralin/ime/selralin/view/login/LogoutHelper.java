/*
 * Logs the user out remotely and then locally. It shows a progress dialog, posts an empty body to
 * the logout endpoint, and only on a reply does it clear notifications and the push alias, pass
 * each notify URL to NotifyUtil, log out of NIM, wipe the saved credentials and cache, and then
 * open UserLogin. On a network error only a toast appears and all local login state stays. Either
 * way onFinished closes the dialog.
 */
package com.selralin.ime.selralin.view.login;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.selralin.ime.selralin.config.ImeCache;
import com.selralin.ime.selralin.config.ImePreferences;
import com.selralin.baselibrary.config.LoginResult;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.jpush.JpushSettings;
import com.selralin.netease.nim.config.preference.Preferences;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import org.xutils.common.Callback;

/**
 * 注销帮助类
 */

public class LogoutHelper {

    public static void logout(final Activity context) {
        // The dialog can be cancelled with back but not by touching outside it; the cancel
        // listener only logs and does not stop the request.
        DialogMaker.showProgressDialog(context, null, "注销登录...", true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                Log.i("onCancel", "onCancel");
            }
        }).setCanceledOnTouchOutside(false);

        MHttpUtils mHttpUtils = MHttpUtils.getInstance(context);

        // The reply is parsed as LoginResult only to read its notify URLs.
        mHttpUtils.doPost(context, "", "https://core.service.example/user/synlogout", LoginResult.class, new MHttpUtils.IOAuthCallBack() {
            @Override
            public <T> void getResult(String url, T result) {
                // cancelAll removes every notification this app has posted.
                NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                nm.cancelAll();
                JpushSettings jpush = new JpushSettings(context);
                jpush.setAlias("");
                LoginResult loginResult = (LoginResult) result;
                String[] notifyUrls = loginResult.getNotifyUrls();
                for (int i = 0; i < notifyUrls.length; i++) {

                    NotifyUtil.notifyUrl(context, notifyUrls[i]);
                }
                // Remote sessions are ended before local credentials are cleared, and the login
                // screen is opened last.
                neteaseLogout(context);
                imeLogout(context);
                showLoginUi(context);
            }

            @Override
            public void onError(Throwable throwable, boolean b, String s) {
                Toast.makeText(context, "注销失败，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException e, String s) {
            }

            @Override
            public void onFinished(String s) {
                DialogMaker.dismissProgressDialog();
            }


        });


    }

    private static void neteaseLogout(Context context) {
        // The saved NIM user token is emptied before the NIM logout calls.
        Preferences.saveUserToken("");

        com.selralin.netease.nim.login.LogoutHelper.logout();
        NIMClient.getService(AuthService.class).logout();
    }

    private static void imeLogout(Context context) {
        // Empty strings overwrite the username, password and epname saved at login.
        ImePreferences.saveLoginInfo(context, "", "", "");
        // A null result clears the LoginResult that LoginHelper cached on success.
        ImeCache.setResult(null);

    }

    private static void showLoginUi(Activity context) {
        Intent intent = new Intent(context, UserLogin.class);
        context.startActivity(intent);
        // Finishing the caller means back from UserLogin cannot return to the logged-in screen.
        context.finish();
    }
}
