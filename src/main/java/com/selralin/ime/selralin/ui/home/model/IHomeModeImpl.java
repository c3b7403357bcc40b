/*
 * Loads the home page's data and reports each result to a listener that the caller supplies.
 * Banner, news and notification loads post a request through BaseRequest and call their listener
 * from the success handler. Login status is built locally from ImeCache. The instance registers
 * itself for ImeCache changes when it is constructed. It keeps the listeners passed to
 * loadLoginStatus and loadNotificationData, and onChanged reuses them to push fresh state after
 * each cache change, until clean unregisters it.
 */
package com.selralin.ime.selralin.ui.home.model;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.baselibrary.config.LoginResult;
import com.selralin.baselibrary.http.HttpErrorResponse;
import com.selralin.baselibrary.http.net.BaseRequest;
import com.selralin.baselibrary.utils.DataUtils;
import com.selralin.ime.selralin.ui.home.presenter.EventHelper;
import com.selralin.ime.selralin.ui.me.notification.NotificationUtils;
import com.selralin.ime.selralin.utils.UserInfoUtilKt;
import com.selralin.ime.vo.PostEntityBeanCreator;
import com.selralin.mapi.vo.information.Result;
import com.selralin.mgateway.enumeration.cms.recommend.RecommendPage;
import com.selralin.mgateway.vo.base.ReturnListBean;
import com.selralin.mgateway.vo.cms.recomment.Recommend;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.notification.v2.PageQueryBean;
import com.selralin.mgateway.vo.notification.v2.PmPageBean;
import com.selralin.mgateway.vo.web.AppInfoBean;
import com.selralin.mgateway.vo.web.NewsBean;

import java.util.List;

public class IHomeModeImpl implements IHomeModel, ImeCache.OnCacheChangeListener {

    Context context;
    /**
     * Set by loadLoginStatus and called again from onChanged. onChanged uses this field and
     * notificationLoadListener without null checks, so both load methods must run before any cache
     * change arrives.
     */
    LoginStatusChangedListener loginStatusChangedListener;
    NotificationLoadListener notificationLoadListener;

    public IHomeModeImpl(Context context) {
        this.context = context;
        // The registration lasts until clean is called; HomePresenter.detach does this.
        ImeCache.addOnCacheChangeListener(this);
    }

    /**
     * 清除事件监听
     */
    public void clean() {
        ImeCache.removeOnDataChangedListener(this);
    }

    /**
     * Wraps a Recommend entity limited to RecommendPage.APP_A in the request envelope from
     * PostEntityBeanCreator. The raw bean type lets the entity be set without a cast.
     */
    private EfeibiaoPostEntityBean<Recommend> createBean() {
        EfeibiaoPostEntityBean bean = PostEntityBeanCreator.createEfeibiaoPostEntityBean();
        Recommend recommend = new Recommend();
        recommend.setSe_p__recommendPage(RecommendPage.APP_A);
        bean.setEntity(recommend);

        return bean;
    }

    @Override
    public void loadBannerData(final BannerLoadListener listener) {

        BaseRequest.builder(context).postUrl("rs/cms/cmsRecommend/getAPPRecommendList")
                .postData(createBean()).resultType(new TypeReference<ReturnListBean<Recommend>>() {
        }).onSuccess(new BaseRequest.OnSuccess() {
            @Override
            public void onSuccess(String result, Object data) {
                // No error handler is attached, so the listener is called only when the request
                // succeeds. A failed request never reports anything.
                List<Recommend> bannersList = DataUtils.getListFromReturnListBean((ReturnListBean) data);
                listener.onBannerComplete(bannersList);
            }
        }).send();


    }

    @Override
    public void loadNewsData(final NewsLoadListener listener) {
        // Asks for the first page with three items of info type "N" and empty search text, so at
        // most three news items are requested.
        AppInfoBean bean = new AppInfoBean();
        bean.setSearchInfo("");
        bean.setInfoType("N");
        bean.setPage(1);
        bean.setPageSize(3);
        BaseRequest.builder(context).postUrl("rs/web/information/getInformationList")
                .postData(bean).resultType(new TypeReference<Result>() {
        }).onSuccess(new BaseRequest.OnSuccess() {
            @Override
            public void onSuccess(String result, Object data) {
                List<NewsBean> newsList = ((Result) data).getNewsList();
                listener.onNewsComplete(newsList);
            }
        }).send();
    }

    @Override
    public void loadLoginStatus(LoginStatusChangedListener loginStatusChangedListener) {
        // Reports the current status straight away, on the calling thread, before any cache change
        // can occur.
        this.loginStatusChangedListener = loginStatusChangedListener;
        loginStatusChangedListener.onLoginStatusChanged(getLoginStatus());
    }

    @Override
    public void loadNotificationData(NotificationLoadListener notificationLoadListener) {
        this.notificationLoadListener = notificationLoadListener;
        // With no cached login result, null is reported at once and no request is sent.
        if (ImeCache.getResult() == null){
            this.notificationLoadListener.onNotificationComplete(null);
        } else {
            loadNotificationList();
        }
    }

    @Override
    public void onChanged(LoginResult loginResult) {
        // Each cache change rebuilds the status from ImeCache, whatever loginResult holds.
        loginStatusChangedListener.onLoginStatusChanged(getLoginStatus());

        // A null result clears the notifications. A non-null result does not trigger a
        // notification reload from here.
        if (null == loginResult){
            notificationLoadListener.onNotificationComplete(null);
        }

    }

    /**
     * Returns the offline default when there is no cached result. A logged-in user gets online
     * status and a display name. Only company staff also become members with the stored default
     * role, which is "" if none was saved.
     */
    private LoginStatus getLoginStatus(){
        LoginStatus loginStatus = new LoginStatus();
        if(ImeCache.getResult() != null){
            loginStatus.setIsOnline(true);
            loginStatus.setUserName(UserInfoUtilKt.getCurShowName());

            if (ImeCache.getResult().isCompanyStaff()){
                loginStatus.setIsMember(true);
                loginStatus.setHasDefaultEntrance(EventHelper.getRole(context));
            }
        }
        return loginStatus;
    }

    private void loadNotificationList(){
        // Requests page 1 with page size 3. The requestStatus of 3 is set on the entity after the
        // bean is created.
        EfeibiaoPostEntityBean<PageQueryBean> efeibiaoPostEntityBean = NotificationUtils.createNotificationRequestBean(1, 3, null);
        efeibiaoPostEntityBean.getEntity().setRequestStatus(3);
        // No loading dialog is shown, so this background refresh does not block the screen.
        BaseRequest.builder(context).postUrl("rs/notify/getUserPm")
                .postData(efeibiaoPostEntityBean).showLoadingDialog(false)
                .resultType(new TypeReference<ReturnListBean<PmPageBean>>() {
                }).onSuccess(new BaseRequest.OnSuccess() {
            @Override
            public void onSuccess(String result, Object data) {
                List<PmPageBean> listFromReturnListBean = DataUtils.getListFromReturnListBean((ReturnListBean) data);

                notificationLoadListener.onNotificationComplete(listFromReturnListBean);
            }
        }).onResponseError(new BaseRequest.OnResponseError() {
            @Override
            public void onResponseError(HttpErrorResponse errorResponse) {
                // On a response error the listener receives null, the same value used when logged
                // out.
                notificationLoadListener.onNotificationComplete(null);

            }
        }).send();

    }

}
