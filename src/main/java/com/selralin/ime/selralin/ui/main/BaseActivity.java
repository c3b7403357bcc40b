/*
 * Base Activity that registers each instance with ActivityController and FinishListenerHelper in
 * onCreate and removes it in onDestroy, so a finish-all signal can close every open screen.
 * setHandleFinishIntent(false) lets one screen stay open through that signal. onCreate also
 * applies a transparent status bar that uses dark icons on API 23+.
 */
package com.selralin.ime.selralin.ui.main;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.netease.nim.uikit.listener.ActivityController;
import com.netease.nim.uikit.listener.FinishListenerHelper;

public class BaseActivity extends Activity implements FinishListenerHelper.FinishListener {

    private boolean handleFinishIntent = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the subclass sets its content, which requestWindowFeature inside it
        // requires; subclasses must call super.onCreate before setContentView.
        setStatusBarTranslucent(this, true);
        ActivityController.addActivity(this);
        ActivityController.setCurrentActivity(this);
        FinishListenerHelper.getInstance().addFinishListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityController.removeActivity(this);
        FinishListenerHelper.getInstance().removeFinishListener(this);
    }

    public void setHandleFinishIntent(boolean flag) {
        handleFinishIntent = flag;
    }

    @Override
    public void onFinishAllActivity() {
        if (handleFinishIntent) {
            // The activity removes itself from the controller before finishing, and onDestroy
            // removes it again later.
            ActivityController.removeActivity(this);
            finish();
        }
    }

    /**
     * 是否需要浅色状态栏，关闭半透明色状态栏
     *
     * @param activity
     * @param lightStatusBar
     */
    public static void setStatusBarTranslucent(Activity activity, boolean lightStatusBar) {
        //去掉系统标题
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);

        //在android 4.4及以上，修改沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//19
            // On API 19 and 20 the translucent-status bit set here, and again by the next two
            // calls, stays on, so content draws under a semi-transparent bar.
            activity.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//19
            setTranslucentStatus(true, activity);
        }
        //android5.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21+ the translucent bits are cleared again, and a fully transparent bar drawn
            // by the window replaces them while the layout extends beneath it.
            Window window = activity.getWindow();
            //取消设置Window半透明的Flag
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager
                    .LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            //让布局浮于系统之上，才可以设置透明色状态栏
            //View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR：变成黑色
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View
                    .SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            //设置状态栏为透明色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#00000000"));
        }
        //android6.0以上
        if (lightStatusBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This call replaces the earlier visibility flags, so on API 23+ the result is
            // LIGHT_STATUS_BAR plus LAYOUT_FULLSCREEN without LAYOUT_STABLE.
            activity.getWindow().getDecorView().setSystemUiVisibility
                    (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * Sets or clears only the translucent-status bit in the window attributes, leaving the other
     * flags as they were.
     */
    private static void setTranslucentStatus(boolean on, Activity activity) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }
}
