/*
 * Declares the four home-page loads. Each load reports asynchronously through its own
 * single-method listener, which the presenter implements to forward each result to the view.
 */
package com.selralin.ime.selralin.ui.home.model;

import com.selralin.mgateway.vo.cms.recomment.Recommend;
import com.selralin.mgateway.vo.notification.v2.PmPageBean;
import com.selralin.mgateway.vo.web.NewsBean;

import java.util.List;

public interface IHomeModel {

    void loadBannerData(BannerLoadListener listener);

    void loadNewsData(NewsLoadListener listener);

    void loadLoginStatus(LoginStatusChangedListener loginStatusChangedListener);

    void loadNotificationData(NotificationLoadListener notificationLoadListener);

    interface BannerLoadListener{
        void onBannerComplete(List<Recommend> bannersList);
    }

    interface NewsLoadListener{
        void onNewsComplete(List<NewsBean> newsList);
    }

    /**
     * Can fire more than once: once on load, then again on every login cache change.
     */
    interface LoginStatusChangedListener{
        void onLoginStatusChanged(LoginStatus loginStatus);
    }

    interface NotificationLoadListener{
        void onNotificationComplete(List<PmPageBean> notificationList);
    }

}
