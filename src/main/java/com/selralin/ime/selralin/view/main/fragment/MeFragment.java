/*
 * Shows the signed-in user's profile card and a menu of entries that each open another screen.
 * onActivityCreated registers the fragment with ImeCache, binds the views and fills them from the
 * cached LoginResult. Later cache changes arrive through onChanged, which repeats that fill, and
 * onDestroyView unregisters. A user type of "NORMAL" shows the personal head image and hides the
 * enterprise block and its divider; any other type shows both and loads the enterprise logo.
 * onResume refreshes the unread-message dot from the NIM message service, and onClick routes taps
 * by view id.
 */
package com.selralin.ime.selralin.view.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.ime.selralin.ui.main.TFragment;
import com.selralin.ime.selralin.config.ImeCache;
import com.selralin.baselibrary.config.LoginResult;
import com.selralin.ime.selralin.view.main.activity.AboutActivity;
import com.selralin.ime.selralin.view.main.activity.AccountInfoActivity;
import com.selralin.ime.selralin.view.main.activity.ConcernActivity;
import com.selralin.ime.selralin.view.main.activity.NotificationActivity;
import com.selralin.netease.nim.main.activity.MainActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

import org.xutils.x;

/**
 * 描述：个人中心  Fragment
 */
public class MeFragment extends TFragment implements View.OnClickListener, ImeCache.OnCacheChangeListener {

    //顶部subView的变量声明

    private RelativeLayout titlelayout;

    //me的变量声明
    private View rootView;

    /**
     * Clickable rows; each gets this fragment as click listener at the end of onActivityCreated,
     * and onClick tells them apart by view id.
     */
    private RelativeLayout userInfo, notificationLayout, messageLayout, aboutLayout, concernLayout;
    TextView tvAccount, tvCompany;
    ImageView image;

    /**
     * Unread indicator; it stays null until onActivityCreated binds it, which showUnread checks
     * for.
     */
    View unread;

    /**
     * Read only once, in onActivityCreated, so showTitleLayout must be called before that for the
     * title bar to be hidden.
     */
    private boolean showTitleLayout = true;

    /**
     * Enterprise block, shown only when the cached user type is not "NORMAL".
     */
    private LinearLayout enterpriselayout;

    private View divider1;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container because the fragment manager adds the
        // returned view itself; every later lookup goes through rootView.
        rootView = inflater.inflate(R.layout.ime_activity_enonstandard_me, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Registration comes before the lookups below, so onChanged null-checks the text and image
        // views; onDestroyView removes the registration.
        ImeCache.addOnCacheChangeListener(this);

        titlelayout = (RelativeLayout) rootView.findViewById(R.id.main_title_layout);
        // Visible by default and hidden only when showTitleLayout(false) was called earlier.
        titlelayout.setVisibility(View.VISIBLE);
        if (!showTitleLayout) {
            titlelayout.setVisibility(View.GONE);
        }

        tvAccount = (TextView) rootView.findViewById(R.id.tv_account);
        tvCompany = (TextView) rootView.findViewById(R.id.tv_company);
        image = (ImageView) rootView.findViewById(R.id.image_head);
        unread = rootView.findViewById(R.id.unreadhint);

        messageLayout = (RelativeLayout) rootView.findViewById(R.id.message_layout);
        notificationLayout = (RelativeLayout) rootView.findViewById(R.id.notification_layout);
        aboutLayout = (RelativeLayout) rootView.findViewById(R.id.about_layout);
        concernLayout = (RelativeLayout) rootView.findViewById(R.id.concern_layout);

        enterpriselayout = (LinearLayout) rootView.findViewById(R.id.enterpriselayout);

        divider1 = rootView.findViewById(R.id.divider1);

        // With no cached login result the texts and image keep their layout defaults.
        if (ImeCache.getResult() != null) {
            tvAccount.setText(ImeCache.getResult().getAccount());
            tvCompany.setText(ImeCache.getResult().getEnterpriseName());
            Log.i("getUserType", "" + ImeCache.getResult().getUserType().equals("NORMAL"));
            // NORMAL users get the head image and no enterprise section; every other type gets the
            // section plus the logo from the member's enterprise info.
            if (ImeCache.getResult().getUserType().equals("NORMAL")) {
                x.image().bind(image, ImeCache.getResult().getHeadImg(), AccountInfoActivity.userimageOptions);
                enterpriselayout.setVisibility(View.GONE);
                divider1.setVisibility(View.GONE);
            } else {
                enterpriselayout.setVisibility(View.VISIBLE);
                divider1.setVisibility(View.VISIBLE);
                x.image().bind(image, ImeCache.getResult().getMember().getEnterpriseInfo().getLogoImg(), AccountInfoActivity.companyimageOptions);
            }
        }

        userInfo = (RelativeLayout) rootView.findViewById(R.id.layout_userinfo);
        userInfo.setOnClickListener(this);

        messageLayout.setOnClickListener(this);
        notificationLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        concernLayout.setOnClickListener(this);
    }


    /**
     * Only records the flag; it takes effect at the next onActivityCreated.
     */
    public void showTitleLayout(boolean show) {
        showTitleLayout = show;
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the unread count each time the fragment returns to the foreground.
        showUnread();
    }


    public void showUnread() {
        // Total across all conversations; any count above zero shows the dot and zero hides it.
        // Nothing happens when called before the view is bound.
        int unreadNum = NIMClient.getService(MsgService.class).getTotalUnreadCount();
        if (unread != null) {
            if (unreadNum > 0) {
                unread.setVisibility(View.VISIBLE);
            } else {
                unread.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration from onActivityCreated so the cache stops calling into this
        // fragment's destroyed views.
        ImeCache.removeOnDataChangedListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {
        Intent intent;
        // The message entry calls MainActivity.start with a null second argument instead of
        // building an Intent; ids not listed do nothing.
        switch (v.getId()) {
            case R.id.layout_userinfo:
                intent = new Intent(getActivity(), AccountInfoActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.notification_layout:
                intent = new Intent(getActivity(), NotificationActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.message_layout:
                MainActivity.start(getActivity(), null);
                break;
            case R.id.concern_layout:
                intent = new Intent(getActivity(), ConcernActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.about_layout:
                intent = new Intent(getActivity(), AboutActivity.class);
                getActivity().startActivity(intent);
                break;

        }
    }


    @Override
    public void onChanged(LoginResult result) {
        Log.i("onresultChanged", "changed " + (result == null ? "null" : result.getEnterpriseName()));
        if (result != null) {
            // Each view is null-checked because this may run before onActivityCreated binds it.
            if (tvAccount != null)
                tvAccount.setText(result.getAccount());
            if (tvCompany != null)
                tvCompany.setText(result.getEnterpriseName());
            // Binds the head image from the passed result first; the branch below then rebinds it
            // from ImeCache's current result by user type, so non-NORMAL users end up with the
            // enterprise logo.
            if (image != null)
                x.image().bind(image, result.getHeadImg());
            if (ImeCache.getResult() != null) {

                if (ImeCache.getResult().getUserType().equals("NORMAL")) {
                    x.image().bind(image, ImeCache.getResult().getHeadImg(), AccountInfoActivity.userimageOptions);
                    enterpriselayout.setVisibility(View.GONE);
                    divider1.setVisibility(View.GONE);
                } else {
                    enterpriselayout.setVisibility(View.VISIBLE);
                    divider1.setVisibility(View.VISIBLE);
                    x.image().bind(image, ImeCache.getResult().getMember().getEnterpriseInfo().getLogoImg(), AccountInfoActivity.companyimageOptions);

                }
            }
        }
    }


}
