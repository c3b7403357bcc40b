/*
 * Hosts a three-page ViewPager of information fragments under a row of three tab buttons, with a
 * cursor image that slides beneath the selected tab. onCreate injects the views, copies the
 * buttons into tabs, then runs InitImageView before InitViewPager, because the page-change
 * listener built in InitViewPager reads offset and bmpW when it is constructed. Tab clicks only
 * move the pager. After start-up, the listener is the one place that updates tab selection and the
 * cursor, so taps and swipes behave the same. The close icon finishes the activity, and the search
 * view opens SearchActivity.
 */
package com.selralin.ime.imeinfomation.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.ime.imeinfomation.adatper.FragmentAdapter;
import com.selralin.ime.imeinfomation.fragment.ConventionFragment;
import com.selralin.ime.imeinfomation.fragment.InfoFragment;
import com.selralin.ime.imeinfomation.fragment.ShowOnlineFragment;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_info_activity_main)
public class InfomationActivity extends FragmentActivity {

    @ViewInject(R.id.image_close)
    private ImageView back;

    @ViewInject(R.id.viewpager)
    private ViewPager viewPager;

    @ViewInject(R.id.cursor)
    private ImageView cursorView;

    @ViewInject(R.id.tab0)
    private Button tab0;

    @ViewInject(R.id.tab1)
    private Button tab1;

    @ViewInject(R.id.tab2)
    private Button tab2;

    @ViewInject(R.id.search)
    private TextView search;

    /**
     * Horizontal margin that centres the cursor inside one third of the screen; set in
     * InitImageView.
     */
    private int offset = 0;
    /**
     * Index of the page the cursor currently rests on; onPageSelected animates from it and then
     * overwrites it.
     */
    private int currIndex = 0;
    /**
     * Width used for the cursor, read from tab0 in InitImageView.
     */
    private int bmpW;

    /**
     * Indexed by page position, so tabs[i] must belong to fragment i as added in InitViewPager.
     */
    Button tabs[] = new Button[3];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Injection must come before the tabs array is filled, since tab0 to tab2 are null until
        // then.
        x.view().inject(this);
        tabs[0] = tab0;
        tabs[1] = tab1;
        tabs[2] = tab2;
        InitImageView();
        InitViewPager();
    }

    private void InitViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new InfoFragment());
        fragments.add(new ShowOnlineFragment());
        fragments.add(new ConventionFragment());
        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentAdapter fragmentAdapter = new FragmentAdapter(
                fragmentManager, fragments);
        viewPager.setAdapter(fragmentAdapter);
        viewPager.setCurrentItem(0);
        // onPageSelected is not called for this starting item, because the listener is attached
        // only afterwards, so the first tab is selected by hand.
        tabs[0].setSelected(true);
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    @Event(type = View.OnClickListener.class, value = R.id.tab0)
    private void onTab0Clicked(View v) {
        viewPager.setCurrentItem(0);
    }

    @Event(type = View.OnClickListener.class, value = R.id.tab1)
    private void onTab1Clicked(View v) {
        viewPager.setCurrentItem(1);
    }

    @Event(type = View.OnClickListener.class, value = R.id.tab2)
    private void onTab2Clicked(View v) {
        viewPager.setCurrentItem(2);
    }

    @Event(type = View.OnClickListener.class, value = R.id.image_close)
    private void onBackClicked(View v) {
        finish();
    }

    @Event(type = View.OnClickListener.class, value = R.id.search)
    private void onSearchClicked(View v) {
        Intent mIntent = new Intent(this, SearchActivity.class);
        startActivity(mIntent);
    }

    private void InitImageView() {
        bmpW = tab0.getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;
        // Example: a 1080-pixel-wide screen and a bmpW of 200 give (360 - 200) / 2 = 80 pixels on
        // each side of the cursor within the first third.
        offset = (screenW / 3 - bmpW) / 2;
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        cursorView.setImageMatrix(matrix);// 设置动画初始位置
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Distance between the same point of two neighbouring thirds: one width plus both margins,
         * with 1.5 added before the int cast. With offset 80 and bmpW 200 this is (int) 361.5 =
         * 361.
         */
        int cursorStep = (int) (offset * 2 + bmpW + 1.5);
        int two = cursorStep * 2;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int index) {
            // Exactly one tab ends up selected, the one matching the new page.
            for (int i = 0; i < tabs.length; i++) {
                if (index == i) {
                    tabs[i].setSelected(true);
                } else {
                    tabs[i].setSelected(false);
                }
            }
            // Both ends are measured from the matrix start position, so going from page 0 to page
            // 2 with a step of 361 moves from 0 to 722 pixels. currIndex must be read here, before
            // it is overwritten just below.
            Animation animation = new TranslateAnimation(cursorStep * currIndex,
                    cursorStep * index, 0, 0);

            currIndex = index;
            animation.setFillAfter(true); // True:图片停在动画结束位置
            animation.setDuration(300);
            cursorView.startAnimation(animation);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

    }

}
