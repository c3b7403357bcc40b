/*
 * Screen that hosts ReceiveAddressFragment for picking a receiving address, with a right-hand
 * title button that opens address management. onCreate injects the views and restyles the title
 * bar as a plain text button. It then finds or creates the fragment and shows it in contentView.
 */
package com.selralin.ime.purchase.publish.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selralin.R;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.selralin.ui.main.TFragment;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_purchase_receive_address_activity)
public class ReceiveAddressActivity extends ImeActivity {

    @ViewInject(R.id.tv_title)
    public TextView tvTitle;
    @ViewInject(R.id.btn_r)
    public TextView btnR;
    @ViewInject(R.id.bottom)
    public View bottomLayout;
    public  ReceiveAddressFragment fragment;
    public FragmentManager mFragmentMan;//Fragment 管理器

    /**
     * Launched for a result with request code 1, so the caller gets whatever result this screen or
     * its fragment sets.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, ReceiveAddressActivity.class);
        context.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);

        initViews();
        initFragment();
        switchContent(fragment);
    }

    public void initViews() {
        tvTitle.setText("选择收货地址");
        bottomLayout.setVisibility(View.GONE);
        btnR.setVisibility(View.VISIBLE);
        btnR.setText("管理");
        // The size is given in COMPLEX_UNIT_PX because getDimensionPixelSize already converts the
        // dimension to pixels.
        btnR.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.ime_textsize_level_2));
        btnR.setTextColor(getResources().getColor(R.color.ime_color_universal_333333));
        btnR.setCompoundDrawables(null,null,null,null);
    }
    /**
     * After the activity is recreated, the fragment manager may already hold a fragment in
     * contentView; reusing it avoids adding a second copy.
     */
    public void initFragment() {
        mFragmentMan = getSupportFragmentManager();
        Fragment existing = mFragmentMan.findFragmentById(R.id.contentView);
        fragment = existing instanceof ReceiveAddressFragment
                ? (ReceiveAddressFragment) existing : new ReceiveAddressFragment();
    }

    /**
     * Adds the fragment only if it is not yet attached, then shows it. The commit runs
     * asynchronously, so the fragment is not live immediately after this call.
     */
    public void switchContent(TFragment to) {
        FragmentTransaction transaction = mFragmentMan.beginTransaction();
        if (!to.isAdded()) {
            transaction.add(R.id.contentView, to);
        }
        transaction.show(to).commit();
    }

    @Event(value = R.id.btn_r, type = View.OnClickListener.class)
    private void onBtnRClicked(View v) {
        // As a Context: with this Activity the inherited start(Activity) would open this screen again.
        ReceiveAddressManageActivity.start((Context) this);
    }
}
