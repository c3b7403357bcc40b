/*
 * Checks the server for a newer app version, then either reports the result to a listener or shows
 * an update dialog itself. checkVersion posts the installed versionCode, and the response callback
 * stores the url and file name in fields that update and startDownload read later, so update must
 * run after a successful check. An optional upgrade prompt is skipped while the stored decline
 * stamp equals today's formatted date, and declining a forced upgrade exits the process.
 */
package com.selralin.update;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.alibaba.fastjson.TypeReference;
import com.selralin.R;
import com.selralin.baselibrary.config.ImePreferences;
import com.selralin.baselibrary.http.IMEUrl;
import com.selralin.baselibrary.utils.DateFormatUtils;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.mgateway.enumeration.cms.appversion.AppCategory;
import com.selralin.mgateway.enumeration.cms.appversion.AppType;
import com.selralin.mgateway.vo.base.ReturnEntityBean;
import com.selralin.mgateway.vo.cms.appversion.AppVersion;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.ime.selralin.view.view.AlertDialog;

public class UpdateHelper {

    private static String Tag = "UpdateHelper";
    private static String UPDATE = "update";
    private Context context;

    private String mUrl;
    private String mVersioncode;

    /**
     * Holds the last successful server response; the local of the same name in checkVersion is
     * only the request entity.
     */
    private AppVersion appVersion;

    /**
     * When set, results go only to this listener and no dialog is shown.
     */
    OnCheckVersionCompleteListener onCheckVersionCompleteListener;

    public void setOnCheckVersionCompleteListener(OnCheckVersionCompleteListener onCheckVersionCompleteListener) {
        this.onCheckVersionCompleteListener = onCheckVersionCompleteListener;
    }

    public UpdateHelper(Context context) {
        this.context = context;
    }

    public void checkVersion() {
        Log.i(Tag, "checkVersion");
        EfeibiaoPostEntityBean<AppVersion> appVersionEfeibiaoPostEntityBean = new EfeibiaoPostEntityBean<>();
        AppVersion appVersion = new AppVersion();
        appVersion.setAppCategory(AppCategory.ANDROID);
        appVersion.setAppType(AppType.SELRALIN);
        // This may be null if the package lookup fails.
        appVersion.setVersion(getVersionCode());
        appVersionEfeibiaoPostEntityBean.setEntity(appVersion);
        SendService.postDataTypeReference(context, appVersionEfeibiaoPostEntityBean, IMEUrl.IME_APPVERSION,
                new TypeReference<ReturnEntityBean<AppVersion>>(){}, ioAuthCallBack);
    }

    /**
     * Runs with the server response, and the cast assumes the ReturnEntityBean type given in
     * checkVersion.
     */
    private MHttpUtils.IOAuthCallBack ioAuthCallBack = new MHttpUtils.IOAuthCallBack() {
        @Override
        public <T> void getResult(String requestParaCode, T requestResult) {
            ReturnEntityBean bean = (ReturnEntityBean) requestResult;
            // Any other status, or a null result, is treated like no update: the fields are
            // cleared and the listener is told 0.
            if (bean != null && bean.getStatus().equals("SUCCESS")) {
                appVersion = (AppVersion) bean.getEntity();
                Log.i(Tag, "CODE = " + appVersion.getMustUpgrade() + "\nurl = " + appVersion.getUrl());
                switch (appVersion.getMustUpgrade()) {
                    case 1:
                        // 任意升级
                        mUrl = appVersion.getUrl();
                        mVersioncode = appVersion.getFileName();
                        // Without a listener, the optional prompt shows only if the saved string
                        // differs from today's formatData value, which onNegative stores on
                        // decline.
                        if (onCheckVersionCompleteListener != null)
                            onCheckVersionCompleteListener.onComplete(1, mUrl, mVersioncode);
                        else if (!ImePreferences.getString(UPDATE, "").equals(DateFormatUtils
                                .formatData(System.currentTimeMillis())))
                            update(false);
                        break;
                    case 2:
                        // 强制升级
                        mUrl = appVersion.getUrl();
                        mVersioncode = appVersion.getFileName();
                        if (onCheckVersionCompleteListener != null)
                            onCheckVersionCompleteListener.onComplete(2, mUrl, mVersioncode);
                        else
                            update(true);
                        break;
                    // No update, so the fields are cleared; this case has no break and runs into
                    // the empty default.
                    case 0:
                        mUrl = null;
                        mVersioncode = null;
                        if (onCheckVersionCompleteListener != null)
                            onCheckVersionCompleteListener.onComplete(0, null, null);
                    default:
                        break;
                }
            } else {
                mUrl = null;
                mVersioncode = null;
                if (onCheckVersionCompleteListener != null)
                    onCheckVersionCompleteListener.onComplete(0, mUrl, mVersioncode);
            }
        }

        @Override
        public void onError(Throwable e, String msg) {

        }

        @Override
        public void onFinished(String obj) {

        }
    };

    public String getmUrl() {
        return mUrl;
    }

    public String getmVersioncode() {
        return mVersioncode;
    }

    /**
     * The message text and the cancel behaviour both depend on forceUpdate, which is also passed
     * to AlertDialog.showDialog.
     */
    public void update(boolean forceUpdate) {
        String message = forceUpdate
                ? context.getResources().getString(R.string.ime_update_force)
                : context.getResources().getString(R.string.ime_update_suggest);
        AlertDialog.showDialog(context, message, context.getResources().getString(R.string.update),
                context.getResources().getString(R.string.update_cancel), forceUpdate,
                new AlertDialog.AlterDialogCallback2() {

                    @Override
                    public void onPositive(AlertDialog dialog, String inputContent) {
                        // Uses the fields from the last successful check, not values captured when
                        // the dialog was built.
                        startDownload(mUrl, mVersioncode);
                    }

                    @Override
                    public void onNegative() {
                        // Declining an optional upgrade records today's date to mute the prompt,
                        // while declining a forced one ends the process with System.exit.
                        if (!forceUpdate)
                            ImePreferences.save(UPDATE, DateFormatUtils.formatData(System.currentTimeMillis()));
                        else System.exit(0);
                    }
                });
    }

    private void startDownload(String url, String versionCode) {
        // The server's file name serves as the versionCode that names the local APK.
        DownLoadUtil.download(context, url, versionCode);
    }

    //获取版本号
    private String getVersionCode() {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // Returns the integer versionCode as a string, so 42 becomes "42".
            return "" + packageInfo.versionCode;
        } catch (Exception e) {
            return null;
        }
    }

    public static String getVersionName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            String[] split = packageInfo.versionName.split("\\.");
            // Joins the first two dotted parts and appends 0, so "2.3.1" gives "230"; a name with
            // no dot throws and returns an empty string.
            return split[0] + split[1] + "0";
        } catch (Exception e) {
            return "";
        }
    }

    public interface OnCheckVersionCompleteListener {

        /**
         * mustUpgrade is 0 for no update or a failed check, 1 for optional and 2 for forced; url
         * and fileName are null when it is 0.
         */
        void onComplete(int mustUpgrade, String url, String fileName);

    }
}
