/*
 * Builds the home screen and fills it from presenter callbacks: login state, a recommendation
 * banner, product entry cards chosen by membership and default role, an industry news list and a
 * scrolling notification ticker. presenter.fetch() starts loading once the activity is created.
 * Notifications are loaded again on every resume, and reloadNotification loads them on demand
 * until onStop has run. The LoginStatus most recently passed to showProducts is kept in status and
 * read later by the role switch and the non-standard entry click. Taps on the entry cards are
 * funnelled through onClick by view id into EventHelper navigation or in-app web pages.
 */
package com.selralin.ime.selralin.ui.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selralin.ExtensionsKt;
import com.selralin.R;
import com.selralin.baselibrary.TextViewUtil;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.baselibrary.config.ImePreferences;
import com.selralin.baselibrary.imageloader.ILoader;
import com.selralin.baselibrary.mvp.view.BaseFragment;
import com.selralin.ime.selralin.ui.home.model.LoginStatus;
import com.selralin.ime.selralin.ui.home.presenter.EventHelper;
import com.selralin.ime.selralin.ui.home.presenter.HomePresenter;
import com.selralin.ime.selralin.ui.home.view.AutoVerticalScrollManager;
import com.selralin.ime.selralin.ui.home.view.BlurLinearlayout;
import com.selralin.ime.information.adatper.InfoAdapter;
import com.selralin.ime.selralin.ui.home.view.SelectRoleDialog;
import com.selralin.ime.selralin.ui.me.notification.NotificationActivity;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.selralin.utils.UserInfoUtilKt;
import com.selralin.ime.selralin.view.WebActivity;
import com.selralin.ime.nonstandard.view.InnerListView;
import com.selralin.login.ShiftAccountActivity;
import com.selralin.login.bean.ShareModel;
import com.selralin.mgateway.vo.cms.recomment.Recommend;
import com.selralin.mgateway.vo.notification.v2.PmPageBean;
import com.selralin.mgateway.vo.web.NewsBean;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * View fields are assigned and cleared by IHomeFragment_ViewBinding, so they are null after
 * unbind; several callbacks below null-check them for that reason.
 */
public class IHomeFragment extends BaseFragment<IHomeView, HomePresenter<IHomeView>> implements IHomeView {
    @BindView(R.id.image)
    ImageView imageView;
    @BindView(R.id.tv_account)
    TextView accountName;
    @BindView(R.id.addCompany)
    TextView addCompany;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.verticalParent)
    LinearLayout verticalParent;
    @BindView(R.id.notificationParent)
    LinearLayout notificationParent;
    @BindView(R.id.newsListview)
    InnerListView newsListview;
    @BindView(R.id.newsLayout)
    View newsLayout;
    @BindView(R.id.noDefLayout)
    View noDefLayout;


    @BindView(R.id.memberEntranceLayout)
    BlurLinearlayout memberEntranceLayout;
    @BindView(R.id.btn_cloud2)
    View btnCloud2;
    @BindView(R.id.switch_role)
    TextView switchRole;
    @BindView(R.id.btn_feibiao)
    TextView feibiaoText;

    @BindView(R.id.feibiaoLayout0)
    BlurLinearlayout btnFeibiao0;
    @BindView(R.id.feibiaoLayout1)
    View btnFeibiao1;
    @BindView(R.id.btnCloud1)
    BlurLinearlayout btnCloud1;
    @BindView(R.id.btn_factory)
    BlurLinearlayout btnFactory;
    @BindView(R.id.btn_zhike)
    BlurLinearlayout btnZhike;
    @BindView(R.id.btn_news)
    View btnNews;
    @BindView(R.id.btn_qa)
    View btnQa;
    @BindView(R.id.btn_auto)
    View btnAuto;

    @BindView(R.id.tv_factory_entry_name)
    TextView tv_factory_entry_name;

    /**
     * Null until showNotifications receives a non-empty list; onStop and later empty lists stop
     * its animation through this reference.
     */
    AutoVerticalScrollManager manager;

    @Override
    public int getLayoutId() {
        return R.layout.ime_fragment_homepage;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Kicks off the presenter's loading, whose results come back through the show* callbacks
        // of IHomeView.
        presenter.fetch();
    }

    @Override
    public void initViews() {
        imageView.setVisibility(View.VISIBLE);
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        banner.isAutoPlay(true);
        // Auto-play advances every 10000 ms, that is one slide each 10 seconds.
        banner.setDelayTime(10000);
        // Both branches give the same three colour pairs: orange for the member entrance and
        // feibiaoLayout0, green for zhike, blue for factory and btnCloud1. From Lollipop up the
        // pairs go to BlurLinearlayout.setGradientColor; below it a left-to-right GradientDrawable
        // with the ime_uni_15 corner radius becomes the background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int[] colors0 = new int[]{Color.parseColor("#FFC844"), Color.parseColor("#FF9344")};
            int[] colors1 = new int[]{Color.parseColor("#87E04C"), Color.parseColor("#4CC178")};
            int[] colors2 = new int[]{Color.parseColor("#75AFFD"), Color.parseColor("#3687FE")};
            memberEntranceLayout.setGradientColor(colors0);
            btnFeibiao0.setGradientColor(colors0);
            btnZhike.setGradientColor(colors1);
            btnFactory.setGradientColor(colors2);
            btnCloud1.setGradientColor(colors2);

        } else {
            // The 0xff prefix is full alpha, so 0xffffc844 is the same colour as "#FFC844" parsed
            // above.
            GradientDrawable drawable0 = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0xffffc844, 0xffff9344});
            drawable0.setCornerRadius(getResources().getDimension(R.dimen.ime_uni_15));
            btnFeibiao0.setBackground(drawable0);
            memberEntranceLayout.setBackground(drawable0);

            GradientDrawable drawable1 = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0xff87e04c, 0xff4cc178});
            drawable1.setCornerRadius(getResources().getDimension(R.dimen.ime_uni_15));
            btnZhike.setBackground(drawable1);

            GradientDrawable drawable2 = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0xff75affd, 0xff3687fe});
            drawable2.setCornerRadius(getResources().getDimension(R.dimen.ime_uni_15));
            btnFactory.setBackground(drawable2);
            btnCloud1.setBackground(drawable2);
        }
    }

    @Override
    protected HomePresenter<IHomeView> createPresenter() {
        return new HomePresenter<>(getLifecycleActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the ticker is refreshed each time the fragment returns to the
        // front; the result arrives in showNotifications.
        presenter.loadNotification();
    }

    /**
     * Set true by onStop; while it is true reloadNotification skips loading.
     */
    boolean onstop = false;

    @Override
    public void onStop() {
        super.onStop();
        // The manager exists only after a non-empty notification list has been shown.
        if (manager != null)
            manager.stopAnimation();
        onstop = true;
    }

    @Override
    public void showLoginStatus(final LoginStatus status) {
        // Offline users get a login prompt with the icon on the left and no create-company link.
        // Online users get their name with a drop-down icon on the right.
        if (!status.isOnline()) {
            addCompany.setVisibility(View.GONE);
            TextViewUtil.showTextWithDrawableLeft(getLifecycleActivity(), accountName, "点击登录", getResources().getDrawable(R.drawable.home_login));
        } else {
            String name = ImePreferences.getTpfCustomName();
            // An empty stored custom name leaves the factory entry label with whatever text it
            // already has.
            if (!TextUtils.isEmpty(name)) {
                tv_factory_entry_name.setText(name);
            }
            TextViewUtil.showTextWithDrawableRight(getLifecycleActivity(), accountName, status.getUserName(), getResources().getDrawable(R.drawable.drop_downx));
            // The create-company link shows only for an online user who is neither a member nor
            // already tied to a company.
            if (status.isMember() || UserInfoUtilKt.hasCompany()) {
                addCompany.setVisibility(View.GONE);
            } else {
                addCompany.setVisibility(View.VISIBLE);
                addCompany.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventHelper.toH5(getLifecycleActivity(), "https://account.portal.example/ucweb/enterpriseReg/goEpReg.html", "创建企业");
                    }
                });
            }
        }
        // The listener captures the status given to this call. Online, the account switcher opens
        // only when the cached result has more than one identity: 2 identities open it, 1 does
        // nothing. Offline, the tap goes to login.
        accountName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status.isOnline()) {
                    if (ImeCache.getResult() != null && ImeCache.getResult().getIdentityBeans() != null && ImeCache.getResult().getIdentityBeans().size() > 1) {
                        ShiftAccountActivity.start(getLifecycleActivity());
                    }
                } else
                    ExtensionsKt.goLogin(requireContext());
            }
        });

    }

    @Override
    public void showBanner(final List<Recommend> recommends) {
        // The banner replaces the placeholder image only for a non-empty list. The images list is
        // built in the same order as recommends, so a click position indexes the matching
        // Recommend.
        if (recommends != null && recommends.size() > 0 && imageView != null) {
            imageView.setVisibility(View.GONE);
            banner.setVisibility(View.VISIBLE);
            List<String> images = new ArrayList<>();
            for (int i = 0; i < recommends.size(); i++) {
                images.add(recommends.get(i).getPicUrl());
            }
            this.banner.setImageLoader(new ImageLoaderInterface() {
                @Override
                public void displayImage(Context context, Object path, View imageView) {
                    // The banner hands back each path from the images list, which here is a
                    // picture URL string.
                    ILoader.load(path.toString(), (ImageView) imageView);
                }

                @Override
                public View createImageView(Context context) {
                    return null;
                }
            });
            this.banner.setImages(images);
            this.banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // Opens WebActivity with the link and title, plus a ShareModel serialised to
                    // JSON by fastjson for sharing.
                    Intent intent = new Intent(getLifecycleActivity(), WebActivity.class);
                    intent.putExtra("url", recommends.get(position).getInfoLink());
                    intent.putExtra("title", recommends.get(position).getTitle());
                    ShareModel model = new ShareModel();
                    model.setTitle(recommends.get(position).getTitle());
                    model.setInfo(recommends.get(position).getInfo());
                    model.setImageUrl(recommends.get(position).getPicUrl());
                    model.setUrl(recommends.get(position).getInfoLink());
                    intent.putExtra("share",JSON.toJSONString(model));
                    getLifecycleActivity().startActivity(intent);
                }
            });
            this.banner.start();
        } else {
            imageView.setVisibility(View.VISIBLE);
            banner.setVisibility(View.GONE);
        }
    }


    LoginStatus status;

    @Override
    public void showProducts(final LoginStatus status) {
        // Kept for switchRole and toEFeiBiao, which run later from clicks.
        this.status = status;
        // Offline users and online non-members see the same layout: noDefLayout shown, member
        // entrance and btnCloud2 hidden. Members see the opposite.
        if (!status.isOnline()) {
            //未登录
            noDefLayout.setVisibility(View.VISIBLE);
            memberEntranceLayout.setVisibility(View.GONE);
            btnCloud2.setVisibility(View.GONE);
        } else {
            if (!status.isMember()) {
                //普通用户
                noDefLayout.setVisibility(View.VISIBLE);
                memberEntranceLayout.setVisibility(View.GONE);
                btnCloud2.setVisibility(View.GONE);
            } else {
                memberEntranceLayout.setVisibility(View.VISIBLE);
                noDefLayout.setVisibility(View.GONE);
                btnCloud2.setVisibility(View.VISIBLE);

                // An empty default entrance hides the switch and shows the plain label. "supplier"
                // offers a switch to purchaser. Any other non-empty value is treated as purchaser
                // and offers a switch to supplier.
                if (TextUtil.isEmpty(status.getHasDefaultEntrance())) {
                    switchRole.setVisibility(View.GONE);
                    TextViewUtil.showText(feibiaoText, "非标管家");
                } else {
                    switchRole.setVisibility(View.VISIBLE);
                    if (status.getHasDefaultEntrance().equals("supplier")) {
                        TextViewUtil.showText(switchRole, "切换到采购商>");
                        TextViewUtil.showText(feibiaoText, "非标管家-供应商");
                    } else {
                        TextViewUtil.showText(switchRole, "切换到供应商>");
                        TextViewUtil.showText(feibiaoText, "非标管家-采购商");
                    }
                }
            }
        }
    }

    @Override
    public void showNews(final List<NewsBean> newsBeanList) {
        // Same pattern as the banner: a non-empty list shows the section, otherwise it is hidden.
        // Each item click builds a ShareModel from the tapped NewsBean and opens WebActivity with
        // a fixed detail title.
        if (newsBeanList != null && newsBeanList.size() > 0 && newsListview != null) {
            // Keeps the nested list from taking focus when the adapter is set.
            newsListview.setFocusable(false);
            InfoAdapter newsAdapter = new InfoAdapter(getLifecycleActivity(), newsBeanList);
            newsListview.setAdapter(newsAdapter);
            newsLayout.setVisibility(View.VISIBLE);
            newsListview.setOnItemClickListener((parent, view, position, id) -> {
                Intent intent = new Intent(getLifecycleActivity(), WebActivity.class);
                intent.putExtra("url", newsBeanList.get(position).getDetailUrl());
                ShareModel model = new ShareModel();
                model.setTitle(newsBeanList.get(position).getTitle());
                model.setInfo(newsBeanList.get(position).getInfo());
                model.setImageUrl(newsBeanList.get(position).getUrlPath());
                model.setUrl(newsBeanList.get(position).getDetailUrl());
                intent.putExtra("share", JSON.toJSONString(model));
                intent.putExtra("title","行业资讯详情");
                startActivity(intent);
            });
        } else {
            newsLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void showNotifications(List<PmPageBean> pmPageBeans) {
        // A null or empty list hides the ticker and stops any running animation. The early return
        // leaves the old manager in place, so onStop can still stop it.
        if (pmPageBeans == null || pmPageBeans.size() == 0) {
            if (notificationParent != null)
                notificationParent.setVisibility(View.GONE);
            if (manager != null)
                manager.stopAnimation();
            return;
        }
        notificationParent.setVisibility(View.VISIBLE);
        // The manager is fetched again for every non-empty list. It is rebuilt on verticalParent
        // with the new items and then started with a delay.
        manager = AutoVerticalScrollManager.getInstance(getLifecycleActivity());
        manager.initViews(verticalParent,pmPageBeans);
        manager.startAnimationDelayed();
        notificationParent.setOnClickListener(view -> NotificationActivity.start(getLifecycleActivity()));
    }


    /**
     * Loads notifications on request only while the fragment has not been stopped and the
     * presenter exists.
     */
    public void reloadNotification() {
        if (!onstop && presenter != null) {
            presenter.loadNotification();
        }
    }


    /**
     * Taps are already debounced by the binding class. btnCloud1 and btn_cloud2 share one case, so
     * both open the same page. feibiaoText and tv_account are not routed here.
     */
    @OnClick({R.id.btn_factory, R.id.btn_zhike, R.id.btn_news, R.id.btn_auto, R.id.btn_qa, R.id.feibiaoLayout1, R.id.btn_cloud2, R.id.switch_role, R.id.feibiaoLayout0, R.id.btnCloud1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.switch_role:
                //切换身份
                switchRole();
                break;
            case R.id.feibiaoLayout1://非标e飞
                toEFeiBiao();
                break;
            case R.id.btn_auto:
                EventHelper.toAuto(getLifecycleActivity());
                break;
            case R.id.btn_factory:
                EventHelper.toFactory(getLifecycleActivity());
                break;
            case R.id.btn_news:
                //行业资讯
                EventHelper.toNews(getLifecycleActivity());
                break;
            case R.id.btn_qa:
                EventHelper.toH5(getLifecycleActivity(),"https://www.portal.example/cess/","设备备件云");
                break;
            case R.id.btnCloud1:
            case R.id.btn_cloud2://图纸云
                EventHelper.toH5(getLifecycleActivity(), "https://www.portal.example/drawingCloud/?module=drawingCloud", "图纸云");
                break;
            case R.id.feibiaoLayout0:
                //feibiaoLayout0 非标管家
                EventHelper.toH5(getLifecycleActivity(), "https://www.portal.example/feibiaoGJ/?module=feibiaoGJ", "非标管家");
                break;
            case R.id.btn_zhike://智客管家
                EventHelper.toH5(getLifecycleActivity(), "https://www.portal.example/introduction.html", "智客管家");
                break;
        }
    }

    /**
     * Hands the stored status to EventHelper for the switch and then for navigation. showProducts
     * runs last so the switch and label text reflect status after those calls.
     */
    private void switchRole() {
        EventHelper.switchRole(getLifecycleActivity(), status);
        EventHelper.toFeibiao(getLifecycleActivity(), status);
        showProducts(this.status);
    }

    //非标e飞
    private void toEFeiBiao() {
        if (TextUtils.isEmpty(status.getHasDefaultEntrance())) {
            EventHelper.showSelectDefDialog(getLifecycleActivity(), new SelectRoleDialog.AlterDialogCallback() {
                @Override
                public void onPositive(SelectRoleDialog dialog, String defRole) {
                    status.setHasDefaultEntrance(defRole);
                    EventHelper.saveRole(getLifecycleActivity(), defRole);
                    showProducts(status);
                    EventHelper.toFeibiao(getLifecycleActivity(), status);
                    dialog.dismiss();
                }
            });
        } else {
            if (status.getHasDefaultEntrance().equals("supplier")) {
                EventHelper.toSupplierFeibiao(getLifecycleActivity());
            } else {
                EventHelper.toPurchaseFeibiao(getLifecycleActivity());
            }
        }
    }

}
