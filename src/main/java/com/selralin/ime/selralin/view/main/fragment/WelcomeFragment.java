/*
 * Runs a three-page introductory pager. Each page is a kept view of one layout, filled with the
 * image, title and detail at the same index of picId, titleArray and detailArray. Whenever a page
 * is selected, the image below the pager switches to bottomId at that index. The last page shows a
 * button that, after a 200 ms delay through the handler, asks the host activity to hide this
 * fragment. The adapter reads viewList and the string arrays only when pages are requested, so
 * onActivityCreated fills them before setting it on the pager.
 */
package com.selralin.ime.selralin.view.main.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.ime.selralin.ui.main.TFragment;
import com.selralin.ime.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class WelcomeFragment extends TFragment {

    /**
     * Indexed by page position 0 to 2; each array must hold one entry per page, as must the
     * welcome_title and welcome_detail string arrays.
     */
    int[] picId = {R.drawable.ime_welcome_page1, R.drawable.ime_welcome_page2, R.drawable.ime_welcome_page3};
    int[] bottomId = {R.drawable.ime_wecome_bottomview1, R.drawable.ime_wecome_bottomview2, R.drawable.ime_wecome_bottomview3};
    String[] titleArray, detailArray;

    ViewPager viewPager;
    ImageView bottomView;

    @Override
    protected void setLayoutResource() {
        // Sets the inherited res field to the welcome layout; the rootView searched in
        // onActivityCreated is inherited as well.
        res = R.layout.ime_welcome_activity;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        titleArray = getResources().getStringArray(R.array.welcome_title);
        detailArray = getResources().getStringArray(R.array.welcome_detail);

        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        bottomView = (ImageView) rootView.findViewById(R.id.bottomview);

        // Page views are created once and kept; the adapter adds and removes these same instances
        // instead of inflating new ones.
        viewList = new ArrayList<>();
        View v1 = LayoutInflater.from(getActivity()).inflate(R.layout.ime_welcome_page, null);
        View v2 = LayoutInflater.from(getActivity()).inflate(R.layout.ime_welcome_page, null);
        View v3 = LayoutInflater.from(getActivity()).inflate(R.layout.ime_welcome_page, null);

        viewList.add(v1);
        viewList.add(v2);
        viewList.add(v3);

        // Set after viewList is filled because getCount reads its size.
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // position indexes bottomId directly, so the page count must not exceed the number
                // of drawables.
                bottomView.setImageDrawable(getResources().getDrawable(bottomId[position]));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    List<View> viewList;
    /**
     * Message 1 hides the welcome screen. The host activity must be
     * com.selralin.ime.selralin.view.main.MainActivity or the cast fails.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    MainActivity activity = (MainActivity) getActivity();
                    activity.hideWelcomeFragment();
                    break;
            }

        }
    };
    /**
     * Adapter over the fixed viewList; the key for each page is the View itself, which is why
     * isViewFromObject compares by identity.
     */
    PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaching the page lets instantiateItem add the same view again later, since a View
            // cannot be added while it still has a parent.
            container.removeView(viewList.get(position));
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Contents are rebound every time a page is instantiated; the returned key is the page
            // view.
            container.addView(viewList.get(position));
            View rootview = viewList.get(position);

            ImageView pic = (ImageView) rootview.findViewById(R.id.pic);
            TextView title = (TextView) rootview.findViewById(R.id.title);
            TextView detail = (TextView) rootview.findViewById(R.id.detail);
            TextView button = (TextView) rootview.findViewById(R.id.button);
            pic.setImageDrawable(getResources().getDrawable(picId[position]));
            title.setText(titleArray[position]);
            detail.setText(detailArray[position]);
            // Only the last page shows the button that closes the welcome screen
            if (position == 2) {
                button.setVisibility(View.VISIBLE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Posts message 1 after 200 ms; the handler then hides the welcome
                        // fragment.
                        handler.sendEmptyMessageDelayed(1, 200);
                    }
                });
            } else {
                button.setVisibility(View.GONE);
            }

            return viewList.get(position);
        }
    };
}
