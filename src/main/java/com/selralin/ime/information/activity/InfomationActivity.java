/*
 * Shows a two-page screen: a ViewPager holds an info fragment and an online-show fragment, with
 * two tab buttons above it and a cursor image that slides under the selected tab. Clicking a tab
 * only sets the ViewPager page. MyOnPageChangeListener then updates which tab is selected and
 * animates the cursor from the previous page position to the new one. The cursor geometry (offset
 * and bmpW) is computed in InitImageView, and the listener reads it once when it is built, so
 * InitImageView must run before InitViewPager. The search button opens SearchActivity and the
 * close image finishes the activity.
 */
package com.selralin.ime.information.activity;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selralin.R;
import com.selralin.ime.selralin.ui.main.BaseActivity;
import com.selralin.ime.information.adatper.FragmentAdapter;
import com.selralin.ime.information.fragment.InfoFragment;
import com.selralin.ime.information.fragment.ShowOnlineFragment;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;

//基于fragment实现主功能界面
@ContentView(R.layout.ime_info_activity_main)
public class InfomationActivity extends FragmentActivity {


    @BindView(R.id.tab0)
    Button tab0;
    @BindView(R.id.tab1)
    Button tab1;
    @BindView(R.id.cursor)
    ImageView cursorView;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * 页卡偏移量
     */
    private int offset = 0;
    /**
     * Index of the page the cursor currently sits under, used as the start point of the next
     * cursor animation.
     */
    private int currIndex = 0;// 当前页卡编号
    private int bmpW;// 动画图片宽度
    /**
     * Filled in onCreate in the same order as the ViewPager pages, so onPageSelected can match a
     * tab to a page by its array index.
     */
    Button[] tabs = new Button[2];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseActivity.setStatusBarTranslucent(this, false);
        setContentView(R.layout.ime_info_activity_main);
        ButterKnife.bind(this);
        // The tab fields are null until ButterKnife.bind runs, so the array can only be filled
        // after that call.
        tabs[0] = tab0;
        tabs[1] = tab1;
        // Order matters: the listener created in InitViewPager copies offset and bmpW into
        // cursorStep when it is constructed, so those values must already be set.
        InitImageView();
        InitViewPager();
    }


    /**
     * 初始化Viewpager页面
     */
    private void InitViewPager() {

        List<Fragment> fragmentList = new ArrayList<>();
        InfoFragment infoFragment = new InfoFragment();
        fragmentList.add(infoFragment);//资讯
        ShowOnlineFragment onlineFragment = new ShowOnlineFragment();
        fragmentList.add(onlineFragment);//线上展会

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentAdapter fragmentAdapter = new FragmentAdapter(fragmentManager, fragmentList);

        viewPager.setAdapter(fragmentAdapter);
        viewPager.setCurrentItem(0);
        // The first tab is marked selected directly here, so it shows as selected from the start
        // without waiting for a page-change callback.
        tabs[0].setSelected(true);

        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
    }


    /**
     * Tab clicks only move the ViewPager; the tab highlight and the cursor animation follow from
     * onPageSelected, so swiping and clicking share one path.
     */
    @OnClick({R.id.tab0, R.id.tab1, R.id.search, R.id.image_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_close:
                finish();
                break;
            case R.id.search:
                Intent intent = new Intent(InfomationActivity.this, SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.tab0:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tab1:
                viewPager.setCurrentItem(1);
                break;
        }

    }

    /**
     * 偏移计算
     */
    private void InitImageView() {

        bmpW = tab0.getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;// 获取分辨率宽度
        // Centres the cursor inside the left half of the screen: with screenW 1080 and bmpW 300,
        // offset is (540 - 300) / 2 = 120.
        offset = (screenW / 2 - bmpW) / 2;// 计算偏移量
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        cursorView.setImageMatrix(matrix);// 设置动画初始位置
    }

    /**
     * 页面切换监听事件
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * 偏移量*2+图片宽度
         */
        int cursorStep = (int) (offset * 2 + bmpW + 1.5);

        /**
         * The cursor moves by cursorStep per page, where cursorStep is offset * 2 + bmpW + 1.5
         * truncated to int. With offset 120 and bmpW 300 that is 541, so going from page 0 to page
         * 1 animates x from 0 to 541.
         */
        @Override
        public void onPageSelected(int index) {

            for (int i = 0; i < tabs.length; i++) {
                if (index == i) {
                    tabs[i].setSelected(true);
                } else {
                    tabs[i].setSelected(false);
                }
            }
            // 横向平移效果位移动画
            Animation animation = new TranslateAnimation(cursorStep * currIndex, cursorStep * index, 0, 0);

            // Updated only after the animation is built, because the animation's start point needs
            // the old index.
            currIndex = index;
            // Keeps the cursor at its end position after the 300 ms animation instead of snapping
            // back.
            animation.setFillAfter(true);
            animation.setDuration(300);
            cursorView.startAnimation(animation);

        }

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }


}
