// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary), written for this project: only the members
// the app calls. It sets the status/navigation bar colours and flags on the activity's Window.
package com.gyf.barlibrary;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import java.util.Map;
import java.util.WeakHashMap;

public class ImmersionBar {

    /** Title bars that already got the status bar height added, so a second call adds nothing. */
    private static final Map<View, Boolean> ADJUSTED_TITLE_BARS = new WeakHashMap<>();

    private Activity activity;
    private View titleBarView;
    private Integer statusBarColorRes;
    private Integer navigationBarColorRes;
    private Boolean statusBarDarkFont;
    private float statusBarDarkAlpha;
    private Boolean navigationBarDarkIcon;
    private float navigationBarDarkAlpha;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /** The view that sits under the status bar; it gets the status bar height on top. */
    public ImmersionBar titleBar(View view) {
        this.titleBarView = view;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        return statusBarDarkFont(isDarkFont, 0f);
    }

    /** alpha darkens the status bar colour on systems that cannot draw dark status bar icons. */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float alpha) {
        this.statusBarDarkFont = isDarkFont;
        this.statusBarDarkAlpha = alpha;
        return this;
    }

    /** alpha darkens the navigation bar colour on systems that cannot draw dark navigation icons. */
    public ImmersionBar navigationBarDarkIcon(boolean isDarkIcon, float alpha) {
        this.navigationBarDarkIcon = isDarkIcon;
        this.navigationBarDarkAlpha = alpha;
        return this;
    }

    /** @param colorRes a colour resource id */
    public ImmersionBar statusBarColor(int colorRes) {
        this.statusBarColorRes = colorRes;
        return this;
    }

    /** @param colorRes a colour resource id */
    public ImmersionBar navigationBarColor(int colorRes) {
        this.navigationBarColorRes = colorRes;
        return this;
    }

    /** Applies the settings to the activity's window. */
    public void init() {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();

        if (titleBarView != null) {
            // The content is laid out under the status bar and the title bar makes room for it.
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            setTitleBar(activity, titleBarView);
        }

        // With no colour set, the status bar keeps the window's colour and the content stays below
        // it, while the library defaults to a transparent status bar with the content drawn under
        // it.
        if (statusBarColorRes != null) {
            int color = ContextCompat.getColor(activity, statusBarColorRes);
            // Below Android M this stub only darkens the colour, whereas the library also tries
            // vendor-specific window flags for dark status bar icons there.
            if (Boolean.TRUE.equals(statusBarDarkFont) && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                color = darken(color, statusBarDarkAlpha);
            }
            window.setStatusBarColor(color);
        }
        if (statusBarDarkFont != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (statusBarDarkFont) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        }

        if (navigationBarColorRes != null) {
            int color = ContextCompat.getColor(activity, navigationBarColorRes);
            if (Boolean.TRUE.equals(navigationBarDarkIcon) && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                color = darken(color, navigationBarDarkAlpha);
            }
            window.setNavigationBarColor(color);
        }
        if (navigationBarDarkIcon != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (navigationBarDarkIcon) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
        }
        decorView.setSystemUiVisibility(flags);
    }

    /** Drops the reference to the activity; the window keeps what init() set. */
    public void destroy() {
        activity = null;
        titleBarView = null;
    }

    /**
     * Adds the status bar height to the view's top padding (and to its height when that is fixed),
     * so its content stays below a status bar drawn over it. Done once per view.
     */
    public static void setTitleBar(Activity activity, View view) {
        if (activity == null || view == null || ADJUSTED_TITLE_BARS.containsKey(view)) {
            return;
        }
        int statusBarHeight = getStatusBarHeight(activity);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // This stub only pads wrap-content or match-parent heights, whereas the library measures
        // such a view after layout and sets its height to that plus the status bar height.
        if (params != null && params.height > 0) {
            params.height += statusBarHeight;
            view.setLayoutParams(params);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
        ADJUSTED_TITLE_BARS.put(view, Boolean.TRUE);
    }

    private static int getStatusBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** Blends the colour toward black by alpha (0 = unchanged, 1 = black). */
    private static int darken(int color, float alpha) {
        float keep = 1f - alpha;
        return Color.argb(Color.alpha(color),
                (int) (Color.red(color) * keep),
                (int) (Color.green(color) * keep),
                (int) (Color.blue(color) * keep));
    }
}
