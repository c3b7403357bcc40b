/*
 * Everything is set up in the constructor, so the caller only creates the dialog and calls show().
 * The transparent window background lets the layout's own background show, and the gravity and
 * layout settings pin the dialog full-width to the bottom of the screen.
 */
package com.dalsalix.scan.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.dalsalix.scan.R;

/**
 * Bottom sheet asking whether the item is reworked: "否" passes position 0, "是" passes 1.
 * Cancel closes it without calling the listener.
 */
public class ScanBottomDialog extends Dialog {

    public ScanBottomDialog(Activity activity, OnItemSelectedListener listener) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_scan_bottom);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        findViewById(R.id.tv_no).setOnClickListener(v -> {
            // The listener runs before the dialog is dismissed.
            listener.onItemSelected(0);
            dismiss();
        });
        findViewById(R.id.tv_yes).setOnClickListener(v -> {
            listener.onItemSelected(1);
            dismiss();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }
}
