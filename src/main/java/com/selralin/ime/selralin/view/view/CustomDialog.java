/*
 * The Builder collects a title, a message, button texts and listeners. create turns them into a
 * platform AlertDialog whose custom view is a single remark EditText. The positive button wraps
 * the caller's listener so the remark's current text is read at the moment of the click. Each
 * create call builds a new dialog with its own empty remark box.
 */
package com.selralin.ime.selralin.view.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Confirmation dialog with a remark box: the positive listener also receives the text typed in
 * the box ("" when left empty).
 */
public class CustomDialog {

    public static class Builder {

        /**
         * Positive click with the remark typed in the dialog.
         */
        public interface OnPositiveClickListener {
            void onClick(DialogInterface dialog, int which, String text);
        }

        /**
         * Horizontal margin of the remark box in dp, converted to px in create.
         */
        private static final int REMARK_MARGIN_DP = 20;

        private final Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private OnPositiveClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, OnPositiveClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Dialog create() {
            final EditText remark = new EditText(context);
            remark.setHint("备注（选填）");
            LinearLayout layout = new LinearLayout(context);
            // dp to px by density, truncated: 20 dp at density 2.75 is 55 px, and at 1.33 it is
            // 26.6, so 26 px.
            int margin = (int) (REMARK_MARGIN_DP * context.getResources().getDisplayMetrics().density);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, 0, margin, 0);
            layout.addView(remark, lp);

            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setView(layout);
            // A button is added only when its text was set; without setPositiveButton the dialog
            // has no positive button at all.
            if (positiveText != null) {
                builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (positiveListener != null) {
                            // The platform dialog dismisses itself after this click, and the
                            // listener reads the text before that happens.
                            positiveListener.onClick(dialog, which, remark.getText().toString());
                        }
                    }
                });
            }
            if (negativeText != null) {
                // With a null listener the button still appears and just closes the dialog.
                builder.setNegativeButton(negativeText, negativeListener);
            }
            // Returned without being shown; the caller calls show().
            return builder.create();
        }
    }
}
