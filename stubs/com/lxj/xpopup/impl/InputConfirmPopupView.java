// Stand-in for XPopup 2.x (com.lxj.xpopup), written for this project from its callers; called members only.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

/**
 * A centred card with a title, an optional message, one text field and cancel / confirm buttons.
 * Confirm closes the popup and hands the typed text to the listener; cancel only closes it.
 */
public class InputConfirmPopupView extends CenterPopupView {

    public InputConfirmPopupView(Context context, CharSequence title, CharSequence content,
                                 CharSequence hint, OnInputConfirmListener listener) {
        super(context);
        int pad = dp(20);
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(pad, pad, pad, dp(8));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        card.setBackground(background);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        card.addView(titleView);

        TextView contentView = new TextView(context);
        contentView.setText(content);
        contentView.setPadding(0, dp(10), 0, 0);
        contentView.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
        card.addView(contentView);

        EditText input = new EditText(context);
        input.setHint(hint);
        LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        inputParams.topMargin = dp(12);
        card.addView(input, inputParams);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(context, null, android.R.attr.borderlessButtonStyle);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> dismiss());
        Button confirm = new Button(context, null, android.R.attr.borderlessButtonStyle);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> {
            // The typed text goes to the listener exactly as entered in this stub, while XPopup's
            // own InputConfirmPopupView trims it before calling onConfirm.
            String text = input.getText().toString();
            dismiss();
            if (listener != null) listener.onConfirm(text);
        });
        buttons.addView(cancel);
        buttons.addView(confirm);
        card.addView(buttons);

        contentFrame.addView(card, new LayoutParams((int) (screenWidth() * 0.8f), LayoutParams.WRAP_CONTENT));
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
