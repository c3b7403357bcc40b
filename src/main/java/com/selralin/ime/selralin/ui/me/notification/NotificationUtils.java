/*
 * Static helpers for notification requests and extras. createNotificationRequestBean builds a
 * paged query for the current normal-account user, sorted by read state and then by newest first.
 * setNotificationRead posts a read request for the pmId found in a ParamsBean list.
 * createPmPageBean and the two getters scan name/value ParamsBean lists; when a name repeats the
 * last value wins, and absent names leave defaults.
 */
package com.selralin.ime.selralin.ui.me.notification;

import android.content.Context;

import com.selralin.baselibrary.http.IMEUrl;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.selralin.utils.UserInfoUtilKt;
import com.selralin.mgateway.vo.base.OrderByBean;
import com.selralin.mgateway.vo.base.PagerBean;
import com.selralin.mgateway.vo.base.ReturnMsgBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.notification.ParamsBean;
import com.selralin.mgateway.vo.notification.v2.PageQueryBean;
import com.selralin.mgateway.vo.notification.v2.PmPageBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotificationUtils {


    /**
     * 构建 查询 通知 列表的请求体
     *
     * @param page    分页查询的页数
     * @param browser 分页查询的页内条数
     * @param appName null -> 所有 消息通知   '均有值' -> 条件 appName = ?
     */
    public static EfeibiaoPostEntityBean createNotificationRequestBean(int page, int browser, String appName) {
        EfeibiaoPostEntityBean eb = new EfeibiaoPostEntityBean();
        List<OrderByBean> orders = new ArrayList<>();
        OrderByBean orderByBean = new OrderByBean();
        // Sorts by isRead ascending, then createTime descending, so newer items come first within
        // each read state; since the adapter treats 1 as read, lower values such as 0 sort before
        // read items.
        orderByBean.setOrderName("c.isRead");
        orderByBean.setOrderSort("asc");
        orders.add(orderByBean);
        OrderByBean orderByBean2 = new OrderByBean();
        orderByBean2.setOrderName("c.createTime");
        orderByBean2.setOrderSort("desc");
        orders.add(orderByBean2);
        eb.setOrder(orders);
        // page and pageSize are passed through unchanged, with no range check here.
        PagerBean pagerBean = new PagerBean();
        pagerBean.setPage(page);
        pagerBean.setPageSize(browser);
        eb.setPager(pagerBean);
        // 字段 requestUserId 填写的是 "normalAccountUserId"
        PageQueryBean data = new PageQueryBean();
        data.setRequestUserId(UserInfoUtilKt.getNormalAccountUserId());
        // requestStatus is fixed at 1 for every query built here.
        data.setRequestStatus(1);
        // A null appName leaves the filter unset, so notifications from all apps are returned.
        if (null != appName) {
            data.setRequestAppName(appName);
        }
        eb.setEntity(data);
        return eb;
    }

    /**
     * 构建 已读 单笔消息 请求
     *
     * @param context       语境
     * @param params        单笔消息信息的封装
     * @param iOAuthCallBack 返回的 Response 接口回调函数
     */
    public static void setNotificationRead(Context context, List<ParamsBean> params, MHttpUtils.IOAuthCallBack iOAuthCallBack) {

        /* post 数据部分 RequestBody 中的 封装 类型 */
        EfeibiaoPostEntityBean eb = new EfeibiaoPostEntityBean();
        // Uses a raw map entity in which pmIds holds one string, not an array; if the list has no
        // pmId pair, the empty string is sent.
        Map map = new HashMap();
        map.put("pmIds", getPmIdFromParamsBeanList(params));
        map.put("userId", UserInfoUtilKt.getNormalAccountUserId());
        eb.setEntity(map);

        /* 发起net带回调函数 */
        SendService.postData(context, eb, IMEUrl.IME_NOTIFICATION_READFORAPP, ReturnMsgBean.class, iOAuthCallBack);
    }

    /**
     * ParamsBean -> PmPageBean
     */
    public static PmPageBean createPmPageBean(List<ParamsBean> params) {
        String statisticStr = null;
        String receiveUserId = null;
        String detailUrl = null;
        String needAppDisplay = "0";

        String appName = "";

        String pmId = "";

        // Each pair is checked against every key, so a repeated name overwrites the earlier value.
        // If a key is missing, its default stays: null for type, readUserId and detailUrl, an
        // empty string for appName and pmId, and "0" for needAppDisplay. Each getName must be
        // non-null.
        for (int i = 0; i < params.size(); i++) {

            if (params.get(i).getName().equals(NotificationInfo.TYPE)) {
                statisticStr = params.get(i).getValue();
            }
            if (params.get(i).getName().equals(NotificationInfo.READ_USERID)) {
                receiveUserId = params.get(i).getValue();
            }
            if (params.get(i).getName().equals(NotificationInfo.DETAIL_URL)) {
                detailUrl = params.get(i).getValue();
            }
            if (params.get(i).getName().equals(NotificationInfo.NEED_APP_DIAPLAY)) {
                needAppDisplay = params.get(i).getValue();
            }
            if (params.get(i).getName().equals(NotificationInfo.APPNAME)) {
                appName = params.get(i).getValue();
            }
            if (params.get(i).getName().equals(NotificationInfo.PMID)) {
                pmId = params.get(i).getValue();
            }
        }

        PmPageBean pmPageBean = new PmPageBean();
        pmPageBean.setStatisticStr(statisticStr);
        pmPageBean.setReceiveUserId(receiveUserId);
        pmPageBean.setDetailUrl(detailUrl);
        // parseInt throws NumberFormatException if a needAppDisplay value is present but not an
        // integer, for example ""; when the key is absent, the default "0" gives 0.
        pmPageBean.setNeedAppDisplay(Integer.parseInt(needAppDisplay));
        pmPageBean.setAppName(appName);
        pmPageBean.setPmId(pmId);
        return pmPageBean;
    }


    /**
     * 从 ParamsBean 列表中获得 pmId
     */
    public static String getPmIdFromParamsBeanList(List<ParamsBean> pnParamsBeans) {
        // Returns the value of the last pmId pair, or the empty string if there is none; an empty
        // list also gives "".
        String pmId = "";
        for (int i = 0; i < pnParamsBeans.size(); i++) {
            if (pnParamsBeans.get(i).getName().equals(NotificationInfo.PMID)) {
                pmId = pnParamsBeans.get(i).getValue();
            }
        }
        return pmId;
    }

    /**
     * 从 ParamsBean 列表中获得 pushId
     */
    public static String getPushIdFromParamsBeanList(List<ParamsBean> pnParamsBeans) {
        // Same scan as for pmId, returning the last pushId value or the empty string.
        String pushId = "";
        for (int i = 0; i < pnParamsBeans.size(); i++) {
            if (pnParamsBeans.get(i).getName().equals(NotificationInfo.PUSH_ID)) {
                pushId = pnParamsBeans.get(i).getValue();
            }
        }
        return pushId;
    }
}
