package com.selralin.ime.nonstandard.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

/**
 * A dialog around a caller-built view. show(view) puts the view in a dialog without a title,
 * lets the subclass find its views in initCustomView, then shows it; an outside touch closes it.
 * Subclasses handle their views' clicks in onClick and close it through dialog.
 */
public abstract class UniversalDialog implements View.OnClickListener {

    protected Activity activity;
    protected Dialog dialog;

    public UniversalDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Called by show once the view is in the dialog, before it is shown.
     */
    public abstract void initCustomView();

    public void show(View contentView) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        initCustomView();
        dialog.show();
    }

    @Override
    public void onClick(View v) {
    }
}
