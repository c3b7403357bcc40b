// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), written for this project from its callers; called members only.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/**
 * Shows the picker's view in a dialog with cancel / confirm buttons; confirm calls onConfirm().
 */
public abstract class BasePickerView {
    protected final Context context;
    private AlertDialog dialog;

    protected BasePickerView(Context context) {
        this.context = context;
    }

    /** Builds the picking view, set to the current selection. */
    protected abstract View createPickerView();

    /** Reads the selection from the view createPickerView() made and hands it on. */
    protected abstract void onConfirm(View pickerView);

    public void show() {
        if (isShowing()) return;
        View pickerView = createPickerView();
        // By default the library lays its own wheels and buttons over the activity's content,
        // while this stub puts the view in an AlertDialog.
        dialog = new AlertDialog.Builder(context)
                .setView(pickerView)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, which) -> onConfirm(pickerView))
                .create();
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
