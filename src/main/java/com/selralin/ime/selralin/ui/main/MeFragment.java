/*
 * Fills the Me tab from the login cache through UserInfoUtilKt. It refreshes on resume, when the
 * tab is shown again, and when ImeCache reports a new login result. The views are bound in
 * onViewCreated, and the cache listener lives exactly as long as the view does. Each entry row
 * routes its click through onClick, and the log out row asks for confirmation first.
 */
package com.selralin.ime.selralin.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selralin.ExtensionsKt;
import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.baselibrary.config.LoginResult;
import com.selralin.ime.selralin.ui.me.activity.AboutActivity;
import com.selralin.ime.selralin.ui.me.activity.SettingsActivity;
import com.selralin.ime.selralin.utils.UserInfoUtilKt;
import com.selralin.ime.selralin.view.view.AlertDialog;
import com.selralin.login.helper.ImeLogoutHelper;

/**
 * 描述：个人中心  Fragment (MainActivity's Me tab): the current identity's head image, name and
 * company, and the settings, about and log out entries.
 */
public class MeFragment extends TFragment implements View.OnClickListener, ImeCache.OnCacheChangeListener {

    /**
     * Null until onViewCreated binds them; showUserInfo checks headImg before touching any view.
     */
    ImageView headImg;
    TextView tvAccount, tvCompany;

    @Override
    protected void setLayoutResource() {
        // Read by TFragment.onCreateView to inflate this layout.
        res = R.layout.fragment_me;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        headImg = view.findViewById(R.id.image_head);
        tvAccount = view.findViewById(R.id.tv_account);
        tvCompany = view.findViewById(R.id.tv_company);
        view.findViewById(R.id.settings_layout).setOnClickListener(this);
        view.findViewById(R.id.about_layout).setOnClickListener(this);
        // All three rows share this fragment as their listener, and onClick tells them apart by
        // id.
        view.findViewById(R.id.logout_layout).setOnClickListener(this);
        // Paired with the removal in onDestroyView, so onChanged reaches this fragment only while
        // its view exists.
        ImeCache.addOnCacheChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume, so an identity switched in settings shows on return.
        showUserInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // MainActivity shows and hides its tabs instead of replacing them.
        if (!hidden) {
            showUserInfo();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ImeCache.removeOnDataChangedListener(this);
    }

    /**
     * Without a login result the views keep what they show.
     */
    private void showUserInfo() {
        // Either guard leaves the views untouched: no login result yet, or a call that arrives
        // before the views are bound.
        if (ImeCache.getResult() == null || headImg == null) {
            return;
        }
        UserInfoUtilKt.loadHeadImg(headImg);
        tvAccount.setText(UserInfoUtilKt.getCurShowName());
        tvCompany.setText(UserInfoUtilKt.getCurShowCompany());
    }

    @Override
    public void onChanged(LoginResult result) {
        // A null result is ignored rather than clearing the views.
        if (result != null) {
            showUserInfo();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.settings_layout:
                startActivity(new Intent(getLifecycleActivity(), SettingsActivity.class));
                break;
            case R.id.about_layout:
                AboutActivity.start(getLifecycleActivity());
                break;
            case R.id.logout_layout:
                // The main screen stays; after logging out the login screen opens over it.
                AlertDialog.showDialog(getLifecycleActivity(), "确定退出登录?", (dialog, result) -> {
                    // Runs only from the dialog's confirm callback, and the two calls keep this
                    // order: logout first, then the login screen.
                    ImeLogoutHelper.logout(getLifecycleActivity(), false);
                    ExtensionsKt.goLogin(getLifecycleActivity());
                });
                break;
        }
    }
}
