/*
 * FragmentActivity base with the same registration and finish-all handling as BaseActivity, and it
 * reuses BaseActivity's status-bar setup. It also has a back button whose click ends the screen,
 * with the field and the handler bound through xUtils view-injection annotations.
 */
package com.selralin.ime.selralin.ui.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.selralin.R;
import com.netease.nim.uikit.listener.ActivityController;
import com.netease.nim.uikit.listener.FinishListenerHelper;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 项目统一Activity
 */
public class ImeActivity extends FragmentActivity implements FinishListenerHelper.FinishListener {
    public static final String EXTRA_ORDER = "extra_order";
    public static final String EXTRA_RESULT = "extra_result";
    @ViewInject(R.id.btn_l)
    public ImageView back;

    private boolean handleFinishIntent = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate but before any subclass content is set, as
        // requestWindowFeature requires. Subclasses can override this public method to change the
        // style.
        setStatusBarStyle();
        ActivityController.addActivity(this);
        ActivityController.setCurrentActivity(this);
        FinishListenerHelper.getInstance().addFinishListener(this);
    }

    public void setStatusBarStyle() {
        BaseActivity.setStatusBarTranslucent(this, true);
    }

    @Event(type = View.OnClickListener.class, value = R.id.btn_l)
    private void onBackClick(View v) {
        onFinishActivity();
    }

    /**
     * The back click always passes through here, so a subclass can override it to change what back
     * does.
     */
    public void onFinishActivity() {
        finish();
    }

    public void setHandleFinishIntent(boolean flag) {
        handleFinishIntent = flag;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityController.removeActivity(this);
        FinishListenerHelper.getInstance().removeFinishListener(this);
    }

    @Override
    public void onFinishAllActivity() {
        // With the flag cleared, this screen ignores the finish-all signal and stays registered
        // until onDestroy.
        if (handleFinishIntent) {
            ActivityController.removeActivity(this);
            finish();
        }
    }
}
