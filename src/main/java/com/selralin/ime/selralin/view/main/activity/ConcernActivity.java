/*
 * Hosts two pages in a ViewPager, a BusinessFragment at index 0 and a ConcernInquiryFragment at
 * index 1, under a pair of tab labels. The selected state of the business and inquiry labels
 * follows the current page: page-selection events set it, and clicking a label moves the pager to
 * its index, which fires that event. The back button finishes the activity. Before the views are
 * injected, the window is fixed to portrait with no title bar and a translucent status bar.
 */
package com.selralin.ime.selralin.view.main.activity;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.ime.selralin.ui.main.TFragment;
import com.selralin.ime.selralin.view.main.fragment.comcern.BusinessFragment;
import com.selralin.ime.selralin.view.main.fragment.comcern.ConcernInquiryFragment;
import com.selralin.ime.information.adatper.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_selralin_activity_concern)
public class ConcernActivity extends FragmentActivity {

    @ViewInject(R.id.inquiry)
    TextView inquiry;
    @ViewInject(R.id.business)
    TextView business;
    TFragment mContent;
    FragmentManager mFragmentMan;
    @ViewInject(R.id.btn_l)
    ImageView btnL;
    @ViewInject(R.id.viewpager)
    private ViewPager viewPager;
    BusinessFragment purFragment = null;
    ConcernInquiryFragment concernInquiryFragment = null;
    @ViewInject(R.id.content_layout)
    LinearLayout contentLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before the content view is set, so it comes ahead of
        // x.view().inject, which applies the ContentView layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        x.view().inject(this);
        // The page listener is attached only after setCurrentItem(0), so the labels for the first
        // page are set by hand here.
        business.setSelected(true);
        inquiry.setSelected(false);
        mFragmentMan = getSupportFragmentManager();

        // 创建Fragments
        purFragment = new BusinessFragment();


        concernInquiryFragment = new ConcernInquiryFragment();
        // List order fixes the page indexes (0 business, 1 inquiry) that onPageSelected and the
        // click handlers rely on.
        List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(purFragment);
        fragments.add(concernInquiryFragment);

        FragmentManager manager = getSupportFragmentManager();
        FragmentAdapter fragmentAdapter = new FragmentAdapter(manager, fragments);
        viewPager.setAdapter(fragmentAdapter);
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any index other than 0 is treated as the inquiry page.
                if (position == 0) {
                    business.setSelected(true);
                    inquiry.setSelected(false);
                } else {
                    business.setSelected(false);
                    inquiry.setSelected(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    @Event(type = View.OnClickListener.class, value = R.id.business)
    private void onBusinessClicked(View v) {
        // Moving the pager fires onPageSelected, which updates the labels' selected state;
        // clicking the page already shown changes nothing.
        viewPager.setCurrentItem(0);
    }

    @Event(type = View.OnClickListener.class, value = R.id.inquiry)
    private void onInquiryClicked(View v) {
        viewPager.setCurrentItem(1);
    }

    @Event(type = View.OnClickListener.class, value = R.id.btn_l)
    private void onBtnLClicked(View v) {
        finish();
    }

}
