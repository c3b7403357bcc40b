/*
 * Sets up a contact button whose icon and label are tinted by a flag, whose icon runs a frame
 * animation, and whose click opens a peer-to-peer chat session through SessionHelper. The first
 * two methods differ only in where the views come from: passed in directly, or looked up under
 * R.id.connect_layout in the activity. The third method takes a member id instead of a ucenter id.
 * On click it fetches the member's info asynchronously and opens the session only once the
 * response supplies the ucenter id.
 */
package com.selralin.ime.selralin.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.ime.supplier.sendCargo.datahelper.DataHelper;
import com.selralin.mgateway.vo.efeibiao.Member;
import com.selralin.netease.nim.session.SessionHelper;
import com.selralin.view.toast.SingleToast;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;

public class AnimationUtils {

    /**
     * The caller supplies the icon, label and clickable view, so this works for any layout, not
     * just the activity's connect layout.
     */
    public static void startAnimation(final Context context, ImageView img, TextView textView, boolean colorBlue, View view,
                                      final String ucenterID, final String enterpriseName) {
        if (colorBlue) {
            img.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_private_letter_blue));
            textView.setTextColor(context.getResources().getColor(R.color.blue));
        } else {
            img.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_private_letter_yellow));
            textView.setTextColor(context.getResources().getColor(R.color.ime_color_universal_ff8400));
        }
        // getDrawable returns the drawable set just above, so both icon resources must be
        // AnimationDrawable instances or this cast throws ClassCastException; starting the
        // animation here means it runs as soon as the button is set up.
        AnimationDrawable drawable = (AnimationDrawable) img.getDrawable();
        drawable.start();
        // setOnClickListener replaces any earlier listener, so calling this again rebinds the view
        // to the newest ucenterID and enterpriseName.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SessionHelper.startP2PSession(context, ucenterID, enterpriseName);
            }
        });
    }

    /**
     * Looks up the views by id instead of taking them as parameters, so the activity's content
     * must contain R.id.connect_layout with R.id.connect and R.id.contextText inside it, or the
     * lookups return null and the calls below throw NullPointerException.
     */
    public static void startAnimation(final Activity context, final String ucenterID, final String enterpriseName, boolean colorBlue) {
        View connectLayout = context.findViewById(R.id.connect_layout);
        ImageView img = connectLayout.findViewById(R.id.connect);
        TextView textView = connectLayout.findViewById(R.id.contextText);
        if (colorBlue) {
            img.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_private_letter_blue));
            textView.setTextColor(context.getResources().getColor(R.color.blue));
        } else {
            img.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_private_letter_yellow));
            textView.setTextColor(context.getResources().getColor(R.color.ime_color_universal_ff8400));
        }
        AnimationDrawable drawable = (AnimationDrawable) img.getDrawable();
        drawable.start();
        connectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SessionHelper.startP2PSession(context, ucenterID, enterpriseName);
            }
        });
    }

    /**
     * Same setup as the activity overload, but the click first resolves memberId to a ucenter id
     * over the network, because the chat session needs the ucenter id.
     */
    public static void startAnimationByMemberId(final Activity context, final String memberId, final String enterpriseName, boolean colorBlue) {
        View connectLayout = context.findViewById(R.id.connect_layout);
        ImageView img = connectLayout.findViewById(R.id.connect);
        TextView textView = connectLayout.findViewById(R.id.contextText);
        if (colorBlue) {
            img.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_private_letter_blue));
            textView.setTextColor(context.getResources().getColor(R.color.blue));
        } else {
            img.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_private_letter_yellow));
            textView.setTextColor(context.getResources().getColor(R.color.ime_color_universal_ff8400));
        }
        AnimationDrawable drawable = (AnimationDrawable) img.getDrawable();
        drawable.start();
        connectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress dialog is shown before the request and dismissed in both callbacks,
                // so it stays up until the request succeeds or fails.
                DialogMaker.showProgressDialog(context, "");
                DataHelper dh = new DataHelper(context, new DataHelper.CallBack() {
                    @Override
                    public void onSuccess(Object object) {
                        // Assumes the success callback of requestMemberInfo delivers a Member; any
                        // other type throws ClassCastException here, before the dialog is
                        // dismissed.
                        Member member = (Member) object;
                        // The session uses the ucenter id from the response, but enterpriseName is
                        // the value captured when the listener was set.
                        SessionHelper.startP2PSession(context, member.getUcenterId(), enterpriseName);
                        DialogMaker.dismissProgressDialog();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        // On failure no session is opened; the error text goes straight to a
                        // toast.
                        SingleToast.getInstance().showToast(context, errorMsg);
                        DialogMaker.dismissProgressDialog();
                    }
                });
                dh.requestMemberInfo(memberId);
            }
        });
    }
}
