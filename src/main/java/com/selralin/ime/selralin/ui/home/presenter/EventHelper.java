/*
 * Static navigation and role helpers for the home screen. Each module entry decides between a
 * native screen and a web page. hasFeibiaoPart first checks whether the user's enterprise has the
 * module's app id available. If so, the user's per-module flag being 1, or a LOGIN_DL_USER
 * identity code, opens the native screen; otherwise toH5 opens the module's page in WebActivity.
 * The default role is kept in LoginStatus and persisted in ImePreferences under DEF_IDENTITY plus
 * the enterprise id, a key shared by saveRole, getRole and switchRole.
 */
package com.selralin.ime.selralin.ui.home.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dalsalix.scan.base.ScanApp;
import com.selralin.baselibrary.config.ImePreferences;
import com.selralin.baselibrary.config.LoginResult;
import com.selralin.ime.selralin.ui.home.model.LoginStatus;
import com.selralin.ime.selralin.ui.home.view.SelectRoleDialog;
import com.selralin.ime.selralin.utils.UserInfoUtilKt;
import com.selralin.ime.selralin.view.WebActivity;
import com.selralin.ime.information.activity.InfomationActivity;
import com.selralin.ime.ui.purchase.activity.PurchaseHomeActivity;
import com.selralin.ime.ui.supplier.activity.SupplierHomeActivity;
import com.selralin.mgateway.vo.ucenter.EnterpriseSpecialAppInfoBean;
import com.selralin.mgateway.vo.ucenter.UserBean;

import java.util.List;

public class EventHelper {

    /**
     * App ids matched against EnterpriseSpecialAppInfoBean.getAppId in hasFeibiaoPart.
     */
    public static int FACTORY = 1;
    public static int PURCHASE_ROLE = 2;
    public static int SUPPLIER_ROLE = 3;
    public static int PURCHASE_MANAGER_ROLE = 4;

    /**
     * WebActivity reads the page address and heading from the "url" and "title" extras.
     */
    public static void toH5(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Dispatches only for SUPPLIER or PURCHASE; an empty or any other role does nothing.
     */
    public static void toFeibiao(Context context, LoginStatus loginStatus) {
        if (loginStatus.getHasDefaultEntrance().equals(LoginStatus.SUPPLIER)) {  // 供应商
            toSupplierFeibiao(context);
        } else if (loginStatus.getHasDefaultEntrance().equals(LoginStatus.PURCHASE)) { // 采购方
            toPurchaseFeibiao(context);
        }
    }

    /**
     * A login user must already be stored, since loginUser and its ucenter user are dereferenced
     * in the available-app branch.
     */
    public static void toSupplierFeibiao(Context context) {
        int LOGIN_YK_USER = 1;
        int LOGIN_DL_USER = 2;

        int mLoginType = UserInfoUtilKt.getIdentityCode();
        LoginResult loginUser = ImePreferences.getLoginUserInfo();

        // When the supplier app is not available, only identity codes LOGIN_DL_USER and
        // LOGIN_YK_USER open the web page; any other code does nothing.
        if (!hasFeibiaoPart(SUPPLIER_ROLE)) {
            if (mLoginType == LOGIN_DL_USER) {
                EventHelper.toH5(context, "https://www.portal.example/feibiao/index.html", "云工坊e非标");
            } else if (mLoginType == LOGIN_YK_USER) {
                EventHelper.toH5(context, "https://www.portal.example/feibiao/index.html", "云工坊e非标");
            }
        } else {
            // The native supplier home needs either the user's hasEfeibiao flag equal to 1 or a
            // LOGIN_DL_USER identity.
            if (loginUser.getUcenterUser().getHasEfeibiao().intValue() == 1
                    || mLoginType == LOGIN_DL_USER) {
                context.startActivity(new Intent(context, SupplierHomeActivity.class));
            } else {
                EventHelper.toH5(context, "https://www.portal.example/feibiao/index.html", "云工坊e非标");
            }
        }
    }

    public static void toPurchaseFeibiao(Context context) {
        int LOGIN_YK_USER = 1;
        int LOGIN_DL_USER = 2;

        LoginResult loginUser = ImePreferences.getLoginUserInfo();
        int mLoginType = UserInfoUtilKt.getIdentityCode();

        // The purchase side counts as enabled if either PURCHASE_ROLE or PURCHASE_MANAGER_ROLE is
        // available, and is treated as absent only when both are missing.
        if (!hasFeibiaoPart(PURCHASE_ROLE) && !hasFeibiaoPart(PURCHASE_MANAGER_ROLE)) {
            if (mLoginType == LOGIN_DL_USER) {
                EventHelper.toH5(context, "https://www.portal.example/feibiaoGJ/?module=feibiaoGJ", "非标管家");
            } else if (mLoginType == LOGIN_YK_USER) {
                EventHelper.toH5(context, "https://www.portal.example/feibiaoGJ/?module=feibiaoGJ", "非标管家");
            }
        } else {
            // 属于e非标
            if (loginUser.getUcenterUser().getHasEfeibiao().intValue() == 1
                    || LOGIN_DL_USER == mLoginType) {
                context.startActivity(new Intent(context, PurchaseHomeActivity.class));
            } else {
                EventHelper.toH5(context, "https://www.portal.example/feibiaoGJ/?module=feibiaoGJ", "非标管家");
            }
        }
    }
    public static void toFactory(Context context) {
        LoginResult loginUser = ImePreferences.getLoginUserInfo();
        // A missing login user, a missing tpf user, or a non-enterprise account falls back to the
        // web page before any identity or app check.
        if(null == loginUser || null == loginUser.getTpfUser()){
            EventHelper.toH5(context,"https://www.portal.example/tpf/?module=tpf","云工坊透明工厂");
            return;
        }else if(!loginUser.isEnterpriseType()){
            EventHelper.toH5(context,"https://www.portal.example/tpf/?module=tpf","云工坊透明工厂");
            return;
        }

        int LOGIN_YK_USER = 1;
        int LOGIN_DL_USER = 2;

        int mLoginType = UserInfoUtilKt.getIdentityCode();

        // Uses the two-argument variant with the already loaded loginUser, whose null case was
        // ruled out above.
        if (!hasFeibiaoPart(FACTORY, loginUser)) {// 是否属于透明工厂范围
            if (mLoginType == LOGIN_DL_USER) {
                EventHelper.toH5(context, "https://www.portal.example/tpf/?module=tpf", "云工坊透明工厂");
            } else if (mLoginType == LOGIN_YK_USER) {
                EventHelper.toH5(context, "https://www.portal.example/tpf/?module=tpf", "云工坊透明工厂");
            }
        } else {
            // 属于透明工厂
            if (loginUser.getUcenterUser().getHasTmgc().intValue() == 1
                    || LOGIN_DL_USER == mLoginType) {
                // The native entry is launched through ScanApp rather than an activity intent.
                ScanApp.startApp(context);
            } else {
                EventHelper.toH5(context, "https://www.portal.example/tpf/?module=tpf", "云工坊透明工厂");
            }
        }
    }

    /**
     * Opens the address with ACTION_VIEW in whatever app handles it. If startActivity throws, for
     * example ActivityNotFoundException when no app can handle it, the exception is caught and
     * nothing happens.
     */
    public static void toAuto(Context context){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://www.portal.example/automation/"));
        try {
            context.startActivity(intent);
        }catch (Exception e) {

        }
    }

    public static void toNews(Context context) {
        context.startActivity(new Intent(context, InfomationActivity.class));
    }

    /**
     * Toggles between the two roles, both in the passed LoginStatus and in preferences. "supplier"
     * becomes "purchase"; "purchase", "" or any other value becomes "supplier".
     */
    public static void switchRole(Context context, LoginStatus loginStatus) {
        // 切换角色过程
        String role = loginStatus.getHasDefaultEntrance();
        if (role.equals(LoginStatus.SUPPLIER)) {
            loginStatus.setHasDefaultEntrance(LoginStatus.PURCHASE);
            saveRole(context, LoginStatus.PURCHASE);
        } else {
            loginStatus.setHasDefaultEntrance(LoginStatus.SUPPLIER);
            saveRole(context, LoginStatus.SUPPLIER);
        }
    }

    /**
     * Writes under the stored login user's enterprise id, so each enterprise keeps its own default
     * role.
     */
    public static void saveRole(Context context, String role) {
        ImePreferences.save(LoginStatus.DEF_IDENTITY + ImePreferences.getLoginUserInfo().getEnterpriseId(), role);
    }

    public static String getRole(Context context) {
        // Returns "" when no role has been saved for this enterprise.
        return ImePreferences.getString(LoginStatus.DEF_IDENTITY + ImePreferences.getLoginUserInfo().getEnterpriseId(), "");
    }

    /**
     * Same lookup, keyed on the given result's enterprise id instead of the stored login user.
     */
    public static String getRole(LoginResult result) {
        return ImePreferences.getString(LoginStatus.DEF_IDENTITY + result.getEnterpriseId(), "");
    }

    public static void showSelectDefDialog(Context context, SelectRoleDialog.AlterDialogCallback callback) {
        SelectRoleDialog dialog = new SelectRoleDialog(context);
        dialog.showDialog(callback);
    }

    /**
     * The first entry whose appId matches decides the result. For entries [{appId 2, isAvailable
     * 0}, {appId 2, isAvailable 1}], asking for 2 returns false. No match, or no user or
     * enterprise info, also gives false.
     */
    private static boolean hasFeibiaoPart(int appId) {
        UserBean userBean = ImePreferences.getLoginUserInfo().getUcenterUser();
        if (userBean != null && userBean.getEnterpriseInfo() != null) {
            List<EnterpriseSpecialAppInfoBean> enterpriseSpecialAppInfo = userBean.getEnterpriseInfo().getEnterpriseSpecialAppInfo();
            for (int i = 0; i < enterpriseSpecialAppInfo.size(); i++) {
                if (enterpriseSpecialAppInfo.get(i).getAppId() == appId) {
                    return enterpriseSpecialAppInfo.get(i).getIsAvailable() == 1;
                }
            }
        }
        return false;
    }

    /**
     * Same first-match rule as the one-argument variant, but reads from the given result instead
     * of the stored login user.
     */
    private static boolean hasFeibiaoPart(int appId, LoginResult result) {
        UserBean userBean = result.getUcenterUser();
        if (null == userBean || null == userBean.getEnterpriseInfo()) {
            return false;
        }

        List<EnterpriseSpecialAppInfoBean> enterpriseSpecialAppInfo = userBean.getEnterpriseInfo().getEnterpriseSpecialAppInfo();
        for (int i = 0; i < enterpriseSpecialAppInfo.size(); i++) {
            if (enterpriseSpecialAppInfo.get(i).getAppId() == appId) {
                return enterpriseSpecialAppInfo.get(i).getIsAvailable() == 1;
            }
        }
        return false;
    }
}
