/*
 * Builds the home screen: a grid of tiles driven by HomeGridAdapter plus four separate buttons
 * handled by onClick. While the views are bound, the content area's top and bottom padding shrink
 * by half the system navigation bar height when the device shows one, which is found by comparing
 * the real display size with the usable one. The buttons open in-app activities, show a toast, or
 * launch another installed app with a web-page fallback; isAppInstalled and startAPP repeat the
 * helpers in HomeGridAdapter. Each lifecycle callback logs its own name.
 */
package com.selralin.ime.selralin.view.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.selralin.R;
import com.selralin.ime.selralin.ui.main.TFragment;
import com.selralin.ime.selralin.view.main.adapter.HomeGridAdapter;
import com.selralin.ime.selralin.view.WebActivity;
import com.selralin.ime.information.activity.InfomationActivity;
import com.selralin.ime.nonstandard.activity.NonstandardActivity;
import com.selralin.ime.nonstandard.view.InnerGridView;

public class HomeFragment extends TFragment implements View.OnClickListener {
    HomeGridAdapter adapter;
    private LinearLayout btn;
    private LinearLayout btnNonstandard;
    private RelativeLayout contentlayout;
    private ImageView imageView;
    private InnerGridView innerGridView;
    private LinearLayout more;
    private View rootView;
    private LinearLayout teambition;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Log.i("onAttach", "HomeFragment");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.ime_fragment_homepage, container, false);
        Log.i("onCreateView", "HomeFragment");
        return this.rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.innerGridView = (InnerGridView) this.rootView.findViewById(R.id.gridview);
        // The adapter takes the hosting Activity to read labels and the display width, so this
        // must run after the fragment is attached.
        this.adapter = new HomeGridAdapter(getActivity());
        this.innerGridView.setAdapter(this.adapter);
        this.imageView = (ImageView) this.rootView.findViewById(R.id.image);
        this.contentlayout = (RelativeLayout) this.rootView.findViewById(R.id.contentlayout);
        int hight = getNavigationBarHeight();
        Log.i("getNavigationBarHeight", "h = " + hight);
        // Half the bar height comes off both the top and the bottom padding; a 144-pixel bar takes
        // 72 pixels off each.
        if (hight > 0) {
            this.contentlayout.setPadding(this.contentlayout.getPaddingLeft(), this.contentlayout.getPaddingTop() - (hight / 2), this.contentlayout.getPaddingRight(), this.contentlayout.getPaddingBottom() - (hight / 2));
        }
        this.btn = (LinearLayout) this.rootView.findViewById(R.id.btn);
        this.btnNonstandard = (LinearLayout) this.rootView.findViewById(R.id.btn_nonstandard);
        this.teambition = (LinearLayout) this.rootView.findViewById(R.id.teambition);
        this.more = (LinearLayout) this.rootView.findViewById(R.id.more);
        // All four buttons share this fragment as their listener, and onClick tells them apart by
        // view id.
        this.btn.setOnClickListener(this);
        this.btnNonstandard.setOnClickListener(this);
        this.teambition.setOnClickListener(this);
        this.more.setOnClickListener(this);
        Log.i("onActivityCreated", "HomeFragment");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.i("onStart", "HomeFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("onResume", "HomeFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i("onPause", "HomeFragment");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.i("onStop", "HomeFragment");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.i("onDestroyView", "HomeFragment");
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn:
                Intent infomationIntent = new Intent(getActivity(), InfomationActivity.class);
                startActivity(infomationIntent);
                return;
            case R.id.btn_nonstandard:
                Intent nonstandardIntent = new Intent(getActivity(), NonstandardActivity.class);
                startActivity(nonstandardIntent);
                return;
            // This button only shows a short toast and opens nothing.
            case R.id.more:
                Toast.makeText(getActivity(), "敬请期待", Toast.LENGTH_SHORT).show();
                return;
            case R.id.teambition:
                // When the other app's package is present it is launched; otherwise its web page
                // opens in WebActivity with a url and a title extra.
                if (isAppInstalled(getActivity(), "com.teambition.teambition.deployment")) {
                    startAPP("com.teambition.teambition.deployment");
                    return;
                }
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "https://www.vendor.example/teambition/");
                intent.putExtra("title", "Teambition示例工坊");
                startActivity(intent);
                return;
            default:
                return;
        }
    }

    /**
     * Reports whether the package manager knows the package; a NameNotFoundException is printed
     * and gives false.
     */
    private boolean isAppInstalled(Context context, String packagename) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    /**
     * Any exception while looking up or starting the launch intent is caught and shown as a long
     * toast.
     */
    public void startAPP(String appPackageName) {
        try {
            Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage(appPackageName);
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(getActivity(), "没有安装", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Compares the display's full physical size with the area left to apps; a larger real width or
     * height means system decorations take up space. Below API 17 the real metrics are never
     * filled and stay 0, so both differences are negative and the result is false.
     */
    public static boolean hasNavigationBar(Activity activity) {
        WindowManager windowManager = activity.getWindowManager();
        Display d = windowManager.getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            d.getRealMetrics(realDisplayMetrics);
        }
        int realHeight = realDisplayMetrics.heightPixels;
        int realWidth = realDisplayMetrics.widthPixels;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        d.getMetrics(displayMetrics);
        int displayHeight = displayMetrics.heightPixels;
        int displayWidth = displayMetrics.widthPixels;
        return realWidth - displayWidth > 0 || realHeight - displayHeight > 0;
    }

    private int getNavigationBarHeight() {
        boolean hasSoftKey = hasNavigationBar(getActivity());
        Resources resources = getActivity().getResources();
        // The platform dimension is read first, then replaced by 0 when hasNavigationBar finds no
        // size difference.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        if (!hasSoftKey) {
            height = 0;
        }
        return height;
    }
}
