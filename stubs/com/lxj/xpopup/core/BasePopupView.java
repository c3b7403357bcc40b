// Stand-in for XPopup 2.x (com.lxj.xpopup), written for this project from its callers; called members only.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.util.KeyboardUtils;

/**
 * A popup drawn over the activity: this view is a full-size layer added to the activity's content
 * frame (dimmed or clear by kind), holding a content frame with the subclass's getImplLayoutId()
 * layout, inflated once in the constructor. show() adds the layer, dismiss() removes it.
 * onCreate() runs before the first show, onShow() after each show, onDismiss() after each dismiss.
 */
public class BasePopupView extends FrameLayout {
    protected static final int SHADOW_COLOR = 0x80000000;
    private static final int DISMISSED = 0, SHOWING = 1, SHOWN = 2;

    public PopupInfo popupInfo = new PopupInfo();
    /** Holds the popup's own layout; the kind sets its size and place. */
    protected final ContentFrame contentFrame;

    private int status = DISMISSED;
    private boolean created;
    private Activity hostActivity;
    private OnBackPressedCallback backCallback;
    private int savedStatusBarColor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BasePopupView(Context context) {
        super(context);
        contentFrame = new ContentFrame(context);
        // Touches inside the content stay there; only touches on the layer count as outside.
        contentFrame.setClickable(true);
        addView(contentFrame, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        int layoutId = getImplLayoutId();
        if (layoutId != 0) {
            LayoutInflater.from(context).inflate(layoutId, contentFrame, true);
        }
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Runs once, before onCreate, when the popup is first shown. */
    protected void initPopupContent() {
    }

    /** Runs once, when the popup is first shown; the layout is in place. */
    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /**
     * Sets the layer's and the content's layout params inside host. Default: a dimmed layer with
     * the content centred and at most 85% of the screen in each direction.
     */
    protected void placeIn(ViewGroup host, LayoutParams layer, LayoutParams content) {
        // The dim colour is set at once in this stub, unlike XPopup, which fades its shadow
        // background in and out along with the popup's own animation.
        setBackgroundColor(SHADOW_COLOR);
        content.gravity = Gravity.CENTER;
        contentFrame.setMaxSize((int) (screenWidth() * 0.85f), (int) (screenHeight() * 0.85f));
    }

    /** Enter animation used when the builder named none. */
    protected Animation defaultAnimation() {
        return new AlphaAnimation(0f, 1f);
    }

    public BasePopupView show() {
        if (status != DISMISSED) return this;
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) return this;
        ViewGroup host = activity.findViewById(android.R.id.content);
        if (host == null) return this;
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
        }
        LayoutParams layer = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        LayoutParams content = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        placeIn(host, layer, content);
        contentFrame.setLayoutParams(content);
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(this);
        host.addView(this, layer);
        hostActivity = activity;
        status = SHOWING;
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (popupInfo.isDismissOnBackPressed) dismiss();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        if (popupInfo.hasStatusBarShadow) {
            savedStatusBarColor = activity.getWindow().getStatusBarColor();
            activity.getWindow().setStatusBarColor(XPopup.statusBarShadowColor);
        }
        mainHandler.post(this::afterShow);
        return this;
    }

    private void afterShow() {
        if (status != SHOWING) return;
        status = SHOWN;
        if (popupInfo.isRequestFocus) {
            EditText editText = popupInfo.autoFocusEditText || popupInfo.autoOpenSoftInput
                    ? firstEditText(contentFrame) : null;
            if (editText != null && popupInfo.autoOpenSoftInput) {
                KeyboardUtils.showSoftInput(editText);
            } else if (editText != null) {
                editText.requestFocus();
            } else {
                setFocusableInTouchMode(true);
                requestFocus();
            }
        }
        contentFrame.startAnimation(enterAnimation());
        onShow();
    }

    /**
     * The layer is removed at once with no exit animation in this stub, unlike XPopup, which plays
     * the popup's dismiss animation before taking it off the screen; here onDismiss() runs inside
     * this call.
     */
    public void dismiss() {
        if (status == DISMISSED) return;
        status = DISMISSED;
        if (findFocus() != null) KeyboardUtils.hideSoftInput(findFocus());
        contentFrame.clearAnimation();
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(this);
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        if (popupInfo.hasStatusBarShadow && hostActivity != null) {
            hostActivity.getWindow().setStatusBarColor(savedStatusBarColor);
        }
        hostActivity = null;
        onDismiss();
    }

    /** Shows a dismissed popup, dismisses a shown one; ignored while a show is still in progress. */
    public void toggle() {
        if (status == SHOWN) {
            dismiss();
        } else if (status == DISMISSED) {
            show();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reached only by touches outside the content frame.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && popupInfo.isDismissOnTouchOutside) {
            dismiss();
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Activities without a back dispatcher get the back key here while the popup has focus.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && backCallback == null && status != DISMISSED) {
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.isDismissOnBackPressed) dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /** The builder's atView in host coordinates, or null without one. */
    protected Rect anchorRect(View host) {
        View anchor = popupInfo.atView;
        if (anchor == null) return null;
        int[] a = new int[2];
        int[] h = new int[2];
        anchor.getLocationInWindow(a);
        host.getLocationInWindow(h);
        int left = a[0] - h[0];
        int top = a[1] - h[1];
        return new Rect(left, top, left + anchor.getWidth(), top + anchor.getHeight());
    }

    protected int screenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    protected int screenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    private Animation enterAnimation() {
        Animation animation;
        if (popupInfo.popupAnimation == PopupAnimation.TranslateFromBottom) {
            animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_SELF, 0f);
        } else if (popupInfo.popupAnimation == PopupAnimation.ScaleAlphaFromRightTop) {
            AnimationSet set = new AnimationSet(true);
            set.addAnimation(new ScaleAnimation(0f, 1f, 0f, 1f,
                    Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f));
            set.addAnimation(new AlphaAnimation(0f, 1f));
            animation = set;
        } else {
            animation = defaultAnimation();
        }
        // Every enter animation lasts a fixed 250 ms in this stub, unlike XPopup, where the
        // duration comes from the global XPopup.setAnimationDuration setting.
        animation.setDuration(250);
        return animation;
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText && view.isShown()) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** A frame that measures no larger than its max size (0 = no limit). */
    protected static class ContentFrame extends FrameLayout {
        private int maxWidth;
        private int maxHeight;

        public ContentFrame(Context context) {
            super(context);
        }

        public void setMaxSize(int maxWidth, int maxHeight) {
            this.maxWidth = maxWidth;
            this.maxHeight = maxHeight;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(cap(widthMeasureSpec, maxWidth), cap(heightMeasureSpec, maxHeight));
        }

        private static int cap(int spec, int max) {
            if (max <= 0) return spec;
            int mode = MeasureSpec.getMode(spec);
            if (mode == MeasureSpec.UNSPECIFIED) return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
            return MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(spec), max), mode);
        }
    }
}
