/*
 * Connects the home view to IHomeModeImpl: fetch starts each model load and forwards every
 * listener result to the view in homeView. The model is created and registered for cache changes
 * in the constructor, so detach must run to unregister it. Login status can reach the view twice
 * per fetch. The model reports one status first, built from ImeCache. When a login user is stored,
 * the presenter then sends another, built from ImePreferences, so that one is shown last.
 */
package com.selralin.ime.selralin.ui.home.presenter;

import android.content.Context;

import com.selralin.baselibrary.config.ImePreferences;
import com.selralin.baselibrary.config.LoginResult;
import com.selralin.baselibrary.mvp.presenter.BasePresenter;
import com.selralin.ime.selralin.ui.home.fragment.IHomeView;
import com.selralin.ime.selralin.ui.home.model.IHomeModeImpl;
import com.selralin.ime.selralin.ui.home.model.IHomeModel;
import com.selralin.ime.selralin.ui.home.model.LoginStatus;
import com.selralin.ime.selralin.utils.UserInfoUtilKt;
import com.selralin.mgateway.vo.cms.recomment.Recommend;
import com.selralin.mgateway.vo.notification.v2.PmPageBean;
import com.selralin.mgateway.vo.web.NewsBean;

import java.util.List;

public class HomePresenter<T extends IHomeView> extends BasePresenter<T> {

    IHomeModeImpl homeModel;
    Context context;

    public HomePresenter(Context context) {
        this.context = context;
        homeModel = new IHomeModeImpl(context);
    }

    @Override
    public void detach() {
        homeModel.clean();
    }

    public void fetch() {
        // homeView.get() can return null, so initViews and the loads run only while a view is
        // attached.
        if (homeView.get() != null) {
            homeView.get().initViews();
        }
        if (homeView.get() != null && homeModel != null) {
            homeModel.loadBannerData(new IHomeModel.BannerLoadListener() {
                @Override
                public void onBannerComplete(List<Recommend> bannersList) {
                    homeView.get().showBanner(bannersList);
                }
            });

            homeModel.loadNewsData(new IHomeModel.NewsLoadListener() {
                @Override
                public void onNewsComplete(List<NewsBean> newsList) {
                    homeView.get().showNews(newsList);
                }
            });

            homeModel.loadLoginStatus(new IHomeModel.LoginStatusChangedListener() {
                @Override
                public void onLoginStatusChanged(LoginStatus loginStatus) {
                    homeView.get().showLoginStatus(loginStatus);
                    homeView.get().showProducts(loginStatus);
                }
            });
            // Overrides the model's status with one built from ImePreferences, whose role comes
            // from getRole(LoginResult).
            if (ImePreferences.getLoginUserInfo() != null) {
                homeView.get().showLoginStatus(getLoginStatus());
                homeView.get().showProducts(getLoginStatus());
            }
            loadNotification();
        }

    }

    /**
     * Public so the view can reload notifications alone. When logged out, it reports null without
     * sending a request.
     */
    public void loadNotification() {
        homeModel.loadNotificationData(new IHomeModel.NotificationLoadListener() {
            @Override
            public void onNotificationComplete(List<PmPageBean> notifications) {
                homeView.get().showNotifications(notifications);
            }
        });
    }

    /**
     * Each call builds a new object, so showLoginStatus and showProducts receive separate
     * instances. A role change made through one instance is not seen by the other.
     */
    private LoginStatus getLoginStatus() {
        LoginStatus loginStatus = new LoginStatus();
        LoginResult loginResult = ImePreferences.getLoginUserInfo();
        if (loginResult  != null) {
            loginStatus.setIsOnline(true);
            loginStatus.setUserName(UserInfoUtilKt.getCurShowName());

            if (loginResult .isCompanyStaff()) {
                loginStatus.setIsMember(true);
                loginStatus.setHasDefaultEntrance(EventHelper.getRole(loginResult));
            }
        }
        return loginStatus;
    }

}
