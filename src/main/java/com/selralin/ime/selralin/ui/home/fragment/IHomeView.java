/*
 * Contract for the home screen: the presenter calls initViews first, then pushes banners, news,
 * login state, notifications and product entries to it as each load completes.
 */
package com.selralin.ime.selralin.ui.home.fragment;

import com.selralin.ime.selralin.ui.home.model.LoginStatus;
import com.selralin.mgateway.vo.cms.recomment.Recommend;
import com.selralin.mgateway.vo.notification.v2.PmPageBean;
import com.selralin.mgateway.vo.web.NewsBean;

import java.util.List;

public interface IHomeView {
    void initViews();

    void showBanner(List<Recommend> banners);

    void showNews(List<NewsBean> newsList);

    void showLoginStatus(LoginStatus loginStatus);

    void showNotifications(List<PmPageBean> notifications);

    void showProducts(LoginStatus loginStatus);
}
