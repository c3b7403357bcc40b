/*
 * Common base for this package's screens. onCreate runs a fixed sequence: theme, the onPreCreate
 * hook, the content view from getLayoutView, ButterKnife binding, the title-bar buttons, then
 * initListener and initData. Subclasses supply the layout and may override the hooks. getBtnRId
 * chooses the right-hand button's icon, and that same id later decides what a tap on it does.
 */
package com.dalsalix.scan.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.dalsalix.scan.R;
import com.dalsalix.scan.mvp.ui.home.HomeActivity;
import com.dalsalix.scan.mvp.ui.setting.SettingsActivity;

public abstract class BaseActivity extends FragmentActivity {

    public Context mContext;
    public ImageView btnR;
    View btnL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setTheme(R.style.ScanAppTheme);

        mContext = this;

        // Called before setContentView, so overrides run while no layout is attached yet.
        onPreCreate();

        setContentView(getLayoutView());

        // This must follow setContentView, since the bound views are looked up in the layout just
        // set.
        ButterKnife.bind(this);

        btnL = findViewById(R.id.btn_l);
        btnR = findViewById(R.id.btn_r);

        // btn_l and btn_r are optional; a layout without them gives null, and that button is
        // skipped.
        if (btnL != null) {
            btnL.setOnClickListener(v -> finishActivity());
        }
        if (btnR != null) {
            // With the default getBtnRId of -1 the right button is hidden; any positive drawable
            // id shows it with that icon.
            if (getBtnRId() <= 0) {
                btnR.setVisibility(View.GONE);
            } else {
                btnR.setVisibility(View.VISIBLE);
                btnR.setImageDrawable(getResources().getDrawable(getBtnRId()));
                btnR.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBtnRclicked();
                    }
                });
            }
        }

        // initListener runs before initData, and both run after all views are found and bound, so
        // either may use them.
        initListener();

        initData();
    }

    public void finishActivity(){
        finish();
    }

    public void onBtnRclicked() {
        // The icon id also picks the action: home1 goes home, set_white or setup opens settings,
        // and any other id does nothing.
        if (getBtnRId() == R.mipmap.home1) {
            startHome();
        } else if (getBtnRId() == R.mipmap.set_white || getBtnRId() == R.mipmap.setup) {
            SettingsActivity.Companion.start(BaseActivity.this);
        }
    }

    /**
     * 设置btn右侧的图标
     *
     * @return
     */
    public int getBtnRId() {
        return -1;
    }

    /**
     * before load layout
     */
    protected void onPreCreate() {
        com.selralin.ime.selralin.ui.main.BaseActivity.setStatusBarTranslucent(this, false);
    }

    /**
     * get layout view : got layout no like 'R.layout.activity_at'
     *
     * @return
     */
    protected abstract int getLayoutView();

    /**
     * register listener
     */
    protected void initListener() {

    }

    /**
     * init data
     */
    protected void initData() {

    }

    /**
     * start home
     *
     */
    public void startHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if HomeActivity is already in the task, the activities
        // above it are closed rather than a new copy being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
