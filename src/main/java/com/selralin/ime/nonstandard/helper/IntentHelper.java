/*
 * Routes a tapped push notification to the screen it refers to. handleIntent needs a cached login
 * result and an Activity context, then does one of three things: passes the parameters to
 * handleIntentByAppName, opens the detail URL in WebActivity, or shows a toast. When the
 * notification's receiver is not the cached user, switchAccount asks for confirmation and the step
 * runs again after the switch succeeds. handleNonStandardIntent pulls ids out of the name/value
 * list, maps the type code to an implicit intent action with extras, and sets the shared
 * ImeColorStyle flag before launching. Counsel types instead load the inquiry through TtgHelper
 * and open a screen from its callback.
 */
package com.selralin.ime.nonstandard.helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.selralin.baselibrary.config.ImeCache;
import com.selralin.ime.selralin.ui.me.notification.NotificationActivity;
import com.selralin.ime.selralin.ui.me.notification.NotificationInfo;
import com.selralin.ime.selralin.utils.UserInfoUtilKt;
import com.selralin.ime.selralin.view.WebActivity;
import com.selralin.ime.nonstandard.steward.TtgHelper;
import com.selralin.ime.nonstandard.steward.activity2.DetailsCheckTTGQuoteActivity2;
import com.selralin.ime.nonstandard.steward.activity2.DetailsPurCounselActivity2;
import com.selralin.ime.nonstandard.steward.activity2.DetailsSupCounselActivity2;
import com.selralin.ime.nonstandard.steward.activity2.NormalCheckTTGQuoteActivity2;
import com.selralin.ime.nonstandard.steward.activity2.NormalPurCounselActivity2;
import com.selralin.ime.nonstandard.util.ImeColorStyle;
import com.selralin.ime.ui.EeibiaoHelperKt;
import com.selralin.login.helper.SwitchAccountHelper;
import com.selralin.mapi.enumeration.enmuclass.AppNameMap;
import com.selralin.mgateway.vo.efeibiao.IdentityBean;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;
import com.selralin.mgateway.vo.notification.ParamsBean;
import com.selralin.mgateway.vo.notification.v2.PmPageBean;
import com.selralin.ime.selralin.view.view.AlertDialog;
import com.selralin.view.toast.SingleToast;
import com.netease.nim.uikit.listener.ActivityController;
import com.netease.nim.uikit.listener.FinishListenerHelper;

import java.util.List;

public class IntentHelper {

    /**
     * Implicit intent actions and an extra key used by the launches below. They are mutable
     * statics, so assigning a new value changes what every later launch uses.
     */
    public static String ACTION_NONSTANDARD_INQUIRY_DETAILS = "action.nonstandard.inquiry.details";
    //采购或供应订单
    public static String ACTON_NONSTANDARD_ORDER = "action.nonstandard.order";
    public static String PAGE = "page";
    public static String ACTION_QA = "action.qa";
    public static String ACTION_NOTIFACATION = "action.notification";

    /**
     * Collects the type and id parameters from the list and only writes them to the log. When a
     * name appears more than once, the last value wins, and a missing name leaves its value as an
     * empty string. Every ParamsBean needs a non-null name, since equals is called on it.
     */
    public static void sendNotificationBroadCast(Context context, List<ParamsBean> list) {

        String type = "";
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getName().equals(NotificationInfo.TYPE)) {
                type = String.valueOf(list.get(i).getValue());
            }
        }

        String inquiryId = "";
        String tradeOrderId = "";
        String quotationId = "";
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getName().equals(NotificationInfo.INQUIRY_ID)) {
                inquiryId = list.get(i).getValue();
            }
            if (list.get(i).getName().equals(NotificationInfo.TRADE_ID)) {
                tradeOrderId = list.get(i).getValue();
            }
            if (list.get(i).getName().equals(NotificationInfo.QUOTATION_ID)) {
                quotationId = list.get(i).getValue();
            }
        }
        Log.i("NotificationBroadCast", "type = " + type + "\n"
                + "inquiryId = " + inquiryId + "\n"
                + "tradeOrderId = " + tradeOrderId + "\n"
                + "quotationId = " + quotationId);
    }

    public static void handleIntent(Context context, final List<ParamsBean> paramsBeanList,
                                    final String type, final PmPageBean pmPageBean) {
        // Nothing happens when no cached result exists; the user id checks below also read from
        // it.
        if (ImeCache.getResult() == null) {
            return;
        }

        //非Activity时改用当前显示的Activity
        final Context callbackContext = context instanceof Activity ? context : ActivityController.getCurrentActivity();

        // When the app must render the content itself, the receiver must match the cached user.
        // Otherwise the account switch runs first, and its success callback re-enters
        // handleIntent, which then passes this check and reaches handleIntentByAppName.
        if (pmPageBean.getNeedAppDisplay() == 1) { //需要app提供内容显示的
            if (pmPageBean.getReceiveUserId().equals(ImeCache.getResult().getUcenterUser().getUserId())) {
                handleIntentByAppName(callbackContext, paramsBeanList, type, pmPageBean);
            } else {
                switchAccount(callbackContext, pmPageBean, new SwitchAccountHelper.onSwitchCallBack() {
                    @Override
                    public void onSucess() {
                        handleIntent(callbackContext, paramsBeanList, type, pmPageBean);
                    }
                });
            }
        } else { //不需要app提供的
            // A non-empty detail URL opens in WebActivity, titled with the app name's description.
            // This too happens only for the matching user or after a switch, but here the callback
            // opens the page directly without checking the user again.
            if (pmPageBean.getDetailUrl() != null && pmPageBean.getDetailUrl().length() > 0) { //直接跳h5的
                if (pmPageBean.getReceiveUserId().equals(ImeCache.getResult().getUcenterUser().getUserId())) {
                    toH5(callbackContext, pmPageBean.getDetailUrl(), AppNameMap.getCHDesc(pmPageBean.getAppName()));
                } else {
                    switchAccount(callbackContext, pmPageBean, new SwitchAccountHelper.onSwitchCallBack() {
                        @Override
                        public void onSucess() {
                            toH5(callbackContext, pmPageBean.getDetailUrl(), AppNameMap.getCHDesc(pmPageBean.getAppName()));
                        }
                    });
                }

            } else {//无任何跳转内容
                // With neither app display nor a URL there is nothing to open, so only a toast is
                // shown.
                SingleToast.getInstance().showToast(callbackContext, "该通知无详情页面");
            }
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context as well.
     */
    private static void toH5(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 切换身份弹框
     */
    private static void switchAccount(Context context, PmPageBean pageBean, SwitchAccountHelper.onSwitchCallBack callBack) {
        // The lookup must return an identity for the receiving user id, because its show name goes
        // into the dialog text and its ucenter id into the switch.
        final IdentityBean identity = UserInfoUtilKt.getIdentityBeanByUserId(pageBean.getReceiveUserId());
        AlertDialog.showDialog(context, "查看通知需要切换身份到：\n" + identity.getShowName(), new AlertDialog.AlterDialogCallback() {
            @Override
            public void onPositive(AlertDialog dialog, String password) {
                // On confirm, invalidation listeners are notified before the re-login. The switch
                // is built on the top Activity rather than the passed context, and callBack is
                // handed to SwitchAccountHelper rather than called here.
                FinishListenerHelper.getInstance().onInvalidated();
                SwitchAccountHelper switchAccountHelper = new SwitchAccountHelper(ActivityController.getTopActivity(), identity.getUcenterId(), callBack);
                switchAccountHelper.reLogin(true);
            }
        });
    }

    private static void handleIntentByAppName(Context context, List<ParamsBean> list, String type, PmPageBean pmPageBean) {
        // Only the FEIBIAO app name is handled; a null or any other name gets the unsupported-type
        // toast.
        if (pmPageBean.getAppName() != null && pmPageBean.getAppName().equals("FEIBIAO")) {
            handleNonStandardIntent(context, list, type);
        } else {
            SingleToast.getInstance().showToast(context, "暂不支持该通知类型");
        }
    }

    /**
     * A TYPE entry in the list overrides the type argument, so the argument is used only when the
     * list has none. Example: the list {TYPE=ND6, TRADE_ID=123} gives action
     * ACTON_NONSTANDARD_ORDER with tradeOrderId 123 and isSupplier false, then startActivity.
     */
    public static void handleNonStandardIntent(Context context, List<ParamsBean> list, String type) {
        String nType = null;//流星自带的通知类型
        String inquiryId = "";
        String tradeOrderId = "";
        String operateId = "";
        String tradeCode = "";
        String manufactureId = "";
        for (int i = 0; i < list.size(); i++) {
            // String.valueOf turns a null value into the text "null", so any TYPE entry makes
            // nType non-null and overrides the argument.
            if (list.get(i).getName().equals(NotificationInfo.TYPE)) {
                nType = String.valueOf(list.get(i).getValue());
            }
            if (list.get(i).getName().equals(NotificationInfo.INQUIRY_ID)) {
                inquiryId = list.get(i).getValue();
            }
            if (list.get(i).getName().equals(NotificationInfo.MANUFACTURE_ID)) {
                manufactureId = list.get(i).getValue();
            }
            if (list.get(i).getName().equals(NotificationInfo.TRADE_CODE)) {
                tradeCode = list.get(i).getValue();
            }
            if (list.get(i).getName().equals(NotificationInfo.TRADE_ID)) {
                tradeOrderId = list.get(i).getValue();
            }
            if (list.get(i).getName().equals(NotificationInfo.OPERATE_ID)) {
                operateId = list.get(i).getValue();
            }
        }

        if (nType != null) type = nType;

        if (type == null) {
            return;
        }
        if (ImeCache.getResult() == null) {
            return;
        }
        // Every branch that launches resolves by action and the default category, and NEW_TASK
        // allows a non-Activity context.
        Intent intent = new Intent();
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (type.equals("ND8") || type.equals("ND10") || type.equals("ND1") || type.equals("ND2")
                || type.equals("ND25") || type.equals("ND26") || type.equals("ND27")) {//供应会员

            // The color flag is global state set before the launch: supplier branches set it true,
            // purchase branches false.
            ImeColorStyle.getInstance().setIsBlueStyle(true);
            intent.setAction(IntentHelper.ACTION_NONSTANDARD_INQUIRY_DETAILS);
            intent.putExtra("inquiryId", inquiryId);
            intent.putExtra("isSupplier", true);
        } else if (type.equals("ND3") || type.equals("ND5") || type.equals("ND7")
                || type.equals("ND121") || type.equals("ND122")) {//采购会员
            ImeColorStyle.getInstance().setIsBlueStyle(false);
            intent.setAction(IntentHelper.ACTION_NONSTANDARD_INQUIRY_DETAILS);
            // Here the inquiry id comes from the first parameter's value through getOneParameter,
            // not from INQUIRY_ID, so the list must be non-empty.
            intent.putExtra("inquiryId", EeibiaoHelperKt.getOneParameter(list.get(0).getValue(), "inquiryOrderId"));
            intent.putExtra("isSupplier", false);

        } else if (type.equals("ND6") || type.equals("ND16") || type.equals("ND17")) {//采购会员
            ImeColorStyle.getInstance().setIsBlueStyle(false);
            intent.setAction(IntentHelper.ACTON_NONSTANDARD_ORDER);
            intent.putExtra("tradeOrderId", tradeOrderId);
            intent.putExtra("isSupplier", false);

        } else if (type.equals("ND9") || type.equals("ND11") || type.equals("ND12") ||
                type.equals("ND13") || type.equals("ND21") || type.equals("ND28")) {//供应会员

            ImeColorStyle.getInstance().setIsBlueStyle(true);
            intent.setAction(IntentHelper.ACTON_NONSTANDARD_ORDER);
            intent.putExtra("tradeOrderId", tradeOrderId);
            intent.putExtra("isSupplier", true);

        } else if (type.equals("ND23") || type.equals("ND24")) {//在线问答
            // The notification screen is launched only when NotificationActivity.active is false,
            // and it is started before the QA intent below.
            if (!NotificationActivity.active) {//不在通知详情页
                Intent intentQA = new Intent();
                intentQA.setAction(IntentHelper.ACTION_NOTIFACATION);
                intentQA.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intentQA);
            }
            intent.putExtra("extra_inquiryOrderId", inquiryId);
            intent.putExtra("extra_manufactureId", manufactureId);
            intent.setAction(IntentHelper.ACTION_QA);

        } else if (type.equals("ND30") || type.equals("ND31")) {
            // Counsel types load data asynchronously and open their screen from the callback, so
            // they return before startActivity. inquiryId is what is passed as the order id.
            handleCounselNotification(context, intent, type, inquiryId);
            return;
        } else if (type.equals("ND32") || type.equals("ND33")) {
            handleCounselNotification(context, intent, type, inquiryId);
            return;
        } else if (type.equals("ND101")) {
            // These types end here with no navigation.
            return;
        } else if (type.equals("ND102") || type.equals("ND103") || type.equals("ND104")) {
            return;
        } else if (type.equals("ND105")) {
            //不设置action，直接尝试启动
        } else if (type.equals("ND120")) {
            SingleToast.getInstance().showToast(context, "授盘审核成功");
            return;
        } else {
            // Any unmatched code goes, with the full list, to handleNotification, and this method
            // returns.
            EeibiaoHelperKt.handleNotification(context, type, list);
            return;
        }

        // For ND105 the intent has no action, so if nothing resolves it the exception is only
        // logged. The same holds for any branch whose action has no matching activity.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("Exception", "ActivityNotFoundException");
        }
    }

    /**
     * Only ND30 to ND33 reach this method, and the callback picks the screen. ND30, ND31 and ND33
     * choose between a details screen and a normal screen by isQuotationTemplate == 1, while ND32
     * always opens DetailsSupCounselActivity2.
     */
    private static void handleCounselNotification(final Context context, final Intent intent, final String type, String quotationOrderId) {

        TtgHelper ttgHelper = new TtgHelper(context, new TtgHelper.TtgHelperCallBack() {
            @Override
            public void onDataLoadCompleted(QuotationOrder quotationOrder, InquiryOrder inquiryOrder) {
                boolean isQuotationTemplate = inquiryOrder.getIsQuotationTemplate() == 1;
                if (type.equals("ND30")) {
                    if (isQuotationTemplate) {
                        DetailsPurCounselActivity2.start(context, inquiryOrder);
                    } else {
                        NormalPurCounselActivity2.start(context, inquiryOrder);
                    }
                    return;
                } else if (type.equals("ND31")) {
                    //如果是新模板的询货单
                    if (isQuotationTemplate) {
                        DetailsCheckTTGQuoteActivity2.start(context, inquiryOrder, "查看授盘");
                    } else {//老模板的询货单
                        NormalCheckTTGQuoteActivity2.start(context, inquiryOrder);
                    }
                    return;
                } else if (type.equals("ND32")) {
                    DetailsSupCounselActivity2.start(context, inquiryOrder);
                    return;
                } else if (type.equals("ND33")) {
                    if (isQuotationTemplate) {
                        DetailsCheckTTGQuoteActivity2.start(context, inquiryOrder, "查看授盘");
                    } else {
                        NormalCheckTTGQuoteActivity2.start(context, inquiryOrder);
                    }
                    return;
                }
            }

            @Override
            public void onDataLoadFailed(String data) {
                // On failure the returned message is shown as a toast and nothing is opened.
                SingleToast.getInstance().showToast(context, data);
            }
        });
        // Configured before requestQuotationOrderId, which starts the load that ends in one of the
        // two callbacks.
        ttgHelper.setRequestQuotationOrder(false);
        ttgHelper.requestQuotationOrderId(quotationOrderId);

    }


}
