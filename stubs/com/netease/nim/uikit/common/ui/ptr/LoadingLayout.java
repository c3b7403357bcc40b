// Stand-in for the NIM UI kit (com.netease.nim.uikit), written for this project: only the members
// the app calls. The header or footer of a pull-to-refresh list, built in code: an icon and a label
// that follow the pull (pull label, release label, refreshing label with a turning icon). Its
// height is the distance pulled; it is 0 while nothing is pulled.
package com.netease.nim.uikit.common.ui.ptr;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LoadingLayout extends FrameLayout {

    private final ImageView loadingIcon;
    private final TextView mHeaderText;
    private final int contentHeight;
    private CharSequence pullLabel;
    private CharSequence releaseLabel;
    private CharSequence refreshingLabel;

    /** @param header true for the header (pulled down), false for the footer (pulled up) */
    LoadingLayout(Context context, boolean header) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        contentHeight = Math.round(60 * density);
        pullLabel = header ? "下拉刷新" : "上拉加载更多";
        releaseLabel = header ? "释放立即刷新" : "释放加载更多";
        refreshingLabel = header ? "正在刷新..." : "正在加载...";

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER);
        int iconSize = Math.round(20 * density);
        loadingIcon = new ImageView(context);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        iconParams.rightMargin = Math.round(8 * density);
        content.addView(loadingIcon, iconParams);
        loadingIcon.setVisibility(View.GONE);
        mHeaderText = new TextView(context);
        mHeaderText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mHeaderText.setTextColor(0xFF888888);
        mHeaderText.setText(pullLabel);
        content.addView(mHeaderText, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The header's content shows from its bottom edge, the footer's from its top edge.
        addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, contentHeight,
                header ? Gravity.BOTTOM : Gravity.TOP));
        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
    }

    public void setLoadingDrawable(Drawable drawable) {
        loadingIcon.setImageDrawable(drawable);
        loadingIcon.setVisibility(drawable == null ? View.GONE : View.VISIBLE);
    }

    public void setPullLabel(CharSequence label) {
        pullLabel = label;
        mHeaderText.setText(label);
    }

    public void setReleaseLabel(CharSequence label) {
        releaseLabel = label;
    }

    public void setRefreshingLabel(CharSequence label) {
        refreshingLabel = label;
    }

    public void hideDrawable() {
        loadingIcon.setVisibility(View.GONE);
    }

    public void showDrawable() {
        if (loadingIcon.getDrawable() != null) {
            loadingIcon.setVisibility(View.VISIBLE);
        }
    }

    /** The label's view. */
    public TextView getmHeaderText() {
        return mHeaderText;
    }

    /** Height at which letting go starts a refresh; also the height kept while refreshing. */
    int getContentHeight() {
        return contentHeight;
    }

    void setPullHeight(int height) {
        android.view.ViewGroup.LayoutParams params = getLayoutParams();
        if (params.height != height) {
            params.height = height;
            setLayoutParams(params);
        }
    }

    void pullToRefresh() {
        mHeaderText.setText(pullLabel);
    }

    void releaseToRefresh() {
        mHeaderText.setText(releaseLabel);
    }

    void refreshing() {
        mHeaderText.setText(refreshingLabel);
        RotateAnimation rotation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotation.setDuration(1000);
        rotation.setRepeatCount(Animation.INFINITE);
        rotation.setInterpolator(new LinearInterpolator());
        loadingIcon.startAnimation(rotation);
    }

    void reset() {
        loadingIcon.clearAnimation();
        mHeaderText.setText(pullLabel);
        setPullHeight(0);
    }
}
