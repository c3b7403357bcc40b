/*
 * Reuses the address-list screen for managing addresses: it shows the bottom layout holding the
 * add button, hides btnR and hosts ReceiveAddressManageFragment in place of the selection
 * fragment. Leaving the screen broadcasts ReceiveAddressFragment.ACTION_DATACHANGED so that a
 * selection list registered for it can reload after edits.
 */
package com.selralin.ime.purchase.publish.address;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.selralin.R;
import com.selralin.ime.selralin.broadcast.BroadCastHelper;

import org.xutils.view.annotation.Event;

/**
 * 描述:管理收货地址
 */

public class ReceiveAddressManageActivity extends ReceiveAddressActivity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, ReceiveAddressManageActivity.class));
    }

    @Override
    public void initViews() {
        tvTitle.setText("收货地址");
        bottomLayout.setVisibility(View.VISIBLE);
        btnR.setVisibility(View.GONE);
    }

    @Override
    public void initFragment() {
        mFragmentMan = getSupportFragmentManager();
        // A fragment of the right type already attached to contentView, for example after
        // recreation, is reused; otherwise a new instance is created.
        Fragment existing = mFragmentMan.findFragmentById(R.id.contentView);
        fragment = existing instanceof ReceiveAddressManageFragment
                ? (ReceiveAddressManageFragment) existing : new ReceiveAddressManageFragment();
    }

    @Event(value = R.id.addButton,type = View.OnClickListener.class)
    private void onCreateClicked(View view){
        CreateAddressActivity.start(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadCastHelper.sendBroadCast(this, ReceiveAddressFragment.ACTION_DATACHANGED);
    }
}
