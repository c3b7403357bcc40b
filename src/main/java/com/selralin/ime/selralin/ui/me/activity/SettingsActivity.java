/*
 * Settings screen whose eight rows each open a web page in WebActivity, with the page chosen by
 * the row's index and the user's identity code: 2 selects the enterprise arrays, 1 the staff ones
 * and 0 the personal ones. onCreate loads the title arrays and collects the rows in id order.
 * onResume reruns initLayout, so row visibility follows the cached login result each time the
 * screen returns to the front. onClick maps the clicked view's id to a row index into parallel url
 * and title arrays, and handles the logout and manage views separately.
 */
package com.selralin.ime.selralin.ui.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selralin.ExtensionsKt;
import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.ime.selralin.ui.main.BaseActivity;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.selralin.utils.UserInfoUtilKt;
import com.selralin.ime.selralin.view.WebActivity;
import com.selralin.login.ShiftAccountActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 设置页面
 */
@ContentView(R.layout.ime_activity_settings)
public class SettingsActivity extends ImeActivity implements View.OnClickListener {
    /**
     * Loaded from resources in onCreate and indexed like the url arrays, so each title array needs
     * at least eight entries for a click on the last row to find its title.
     */
    String[] enterpriseTitle;
    String[] persionalTitle;
    String[] stuffTitle;
    /**
     * 八个RelativeLayout的id
     */
    int[] relativeLayoutIds = {R.id.relativelayout0, R.id.relativelayout1,
            R.id.relativelayout2, R.id.relativelayout3, R.id.relativelayout4,
            R.id.relativelayout5, R.id.relativelayout6, R.id.relativelayout7};
    /**
     * 八个RelativeLayout，与上方的id对应
     */
    RelativeLayout[] relativeLayouts = new RelativeLayout[relativeLayoutIds.length];

    /**
     * Pages for identity code 2, indexed by row position; an empty entry makes toH5 return without
     * opening anything for that row.
     */
    String[] urls = new String[]{
            "https://account.portal.example/epweb/childAcc/goChildAcc.html",
            "https://account.portal.example/epweb/finance/goFinance.html",
            "https://account.portal.example/epweb/epAdd/epAddDetail.html",
            "https://account.portal.example/epweb/epInfo/goEpInfo.html",
            "https://account.portal.example/epweb/security/goUserSecurity.html",
            "https://account.portal.example/epweb/oauth/goUserOauth.html",
            "",
            ""
    };

    /**
     * Pages for identity code 0; rows 1, 2, 3 and 7 are empty, so taps on them do nothing.
     */
    String[] personalUrls = new String[]{
            "https://account.portal.example/ucweb/userInfo/goUserHome.html",
            "",
            "",
            "",
            "https://account.portal.example/ucweb/userSecurity/goUserSecurity.html",
            "https://account.portal.example/ucweb/userOauth/goUserOauth.html",
            "https://account.portal.example/ucweb/trade/getTradeInfo.html",
            ""
    };
    /**
     * Pages for identity code 1; rows 0 to 5 match the enterprise array, and row 7 has a page of
     * its own.
     */
    String[] stuffurls = new String[]{
            "https://account.portal.example/epweb/childAcc/goChildAcc.html",
            "https://account.portal.example/epweb/finance/goFinance.html",
            "https://account.portal.example/epweb/epAdd/epAddDetail.html",
            "https://account.portal.example/epweb/epInfo/goEpInfo.html",
            "https://account.portal.example/epweb/security/goUserSecurity.html",
            "https://account.portal.example/epweb/oauth/goUserOauth.html",
            "",
            "https://account.portal.example/epweb/epInfo/goEpHome.html"
    };
    @ViewInject(R.id.headImg)
    ImageView headImg;
    @ViewInject(R.id.logout)
    TextView logout;//退出登录
    @ViewInject(R.id.linearlayout)
    LinearLayout layout;
    @ViewInject(R.id.text0)
    TextView textView0;
    @ViewInject(R.id.manageLayout)
    View manageLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        enterpriseTitle = this.getResources().getStringArray(R.array.ime_array_enterpriseTitle);
        persionalTitle = this.getResources().getStringArray(R.array.ime_array_personalTitle);
        stuffTitle = this.getResources().getStringArray(R.array.ime_array_stuffTitle);
        logout.setOnClickListener(this);
        // Fills relativeLayouts in the same order as relativeLayoutIds, so one index links a row,
        // its id and its url and title entries.
        for (int i = 0; i < relativeLayoutIds.length; i++) {
            RelativeLayout relativeLayout = (RelativeLayout) findViewById(relativeLayoutIds[i]);
            relativeLayouts[i] = relativeLayout;
            relativeLayout.setOnClickListener(this);
        }
    }

    @Override
    public void setStatusBarStyle() {
        BaseActivity.setStatusBarTranslucent(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only at creation, so the head image and row visibility are
        // refreshed after returning from another screen.
        initLayout();
    }

    private void initLayout() {
        UserInfoUtilKt.loadHeadImg(headImg);
        // Resets to defaults first, with rows 0 to 3 and 6 shown and 7 hidden; rows 4 and 5 are
        // never changed here and keep their layout visibility.
        relativeLayouts[0].setVisibility(View.VISIBLE);
        relativeLayouts[1].setVisibility(View.VISIBLE);
        relativeLayouts[2].setVisibility(View.VISIBLE);
        relativeLayouts[3].setVisibility(View.VISIBLE);
        relativeLayouts[6].setVisibility(View.VISIBLE);
        relativeLayouts[7].setVisibility(View.GONE);
        // With no cached result the defaults stay; an identity code other than 0, 1 or 2 also
        // matches no case and keeps them.
        if (ImeCache.getResult() != null) {
            switch (UserInfoUtilKt.getIdentityCode()) {
                case 2://enterprise
                    layout.setVisibility(View.VISIBLE);
                    textView0.setText("企业信息");
                    relativeLayouts[6].setVisibility(View.GONE);
                    break;
                // Code 1 ends with rows 3, 7 and the untouched 4 and 5 showing, and rows 0, 1, 2
                // and 6 hidden.
                case 1://stuff
                    layout.setVisibility(View.VISIBLE);
                    textView0.setText("企业信息");
                    relativeLayouts[6].setVisibility(View.GONE);
                    relativeLayouts[7].setVisibility(View.VISIBLE);
                    relativeLayouts[0].setVisibility(View.GONE);
                    relativeLayouts[1].setVisibility(View.GONE);
                    relativeLayouts[2].setVisibility(View.GONE);
                    break;
                case 0://personal
                    layout.setVisibility(View.GONE);
                    textView0.setText("个人信息");
                    relativeLayouts[6].setVisibility(View.VISIBLE);
                    break;
            }
        }
        // Set again on each resume, which only replaces the same listener.
        manageLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The identity code is read at click time to pick the arrays: for example, tapping
        // relativelayout4 with code 0 opens personalUrls[4] titled persionalTitle[4], while an
        // unknown code opens nothing.
        for (int i = 0; i < relativeLayoutIds.length; i++) {
            if (relativeLayoutIds[i] == v.getId()) {
                switch (UserInfoUtilKt.getIdentityCode()) {
                    case 2://enterprise
                        toH5(urls[i], enterpriseTitle[i]);
                        break;
                    case 1://stuff
                        toH5(stuffurls[i], stuffTitle[i]);
                        break;
                    case 0://personal
                        toH5(personalUrls[i], persionalTitle[i]);
                        break;
                }
            }
        }
        //退出登陆
        if (v.getId()== R.id.logout) {
            // Logout is handed to the ExtensionsKt helper with this activity and the flag true.
            ExtensionsKt.logout(this, true);
        }
        if(v.getId()==R.id.manageLayout){
            toManage();
        }
    }
    public void toH5(String url,String title){
        // An empty url marks a row with no page for the current identity, so no WebActivity is
        // started for it.
        if(url.equals(""))return;
        Intent intent = new Intent(this, WebActivity.class);
        // Sent under the keys "url" and "title"; the receiving activity has to read them under the
        // same names.
        intent.putExtra("url",url);
        intent.putExtra("title",title);
        this.startActivity(intent);
    }
    public  void toManage(){
        // Opens account switching only when a cached result exists with at least one identity
        // bean; otherwise the tap is ignored.
        if(ImeCache.getResult()!=null &&ImeCache.getResult().getIdentityBeans()!=null&&ImeCache.getResult().getIdentityBeans().size()>=1){
            ShiftAccountActivity.start(this);
        }
    }
}
