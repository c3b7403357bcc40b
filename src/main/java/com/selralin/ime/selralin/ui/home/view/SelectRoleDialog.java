/*
 * Shows a role-picker dialog as soon as it is constructed, then lets showDialog attach the click
 * handling. The two choice views report the fixed role strings "purchase" and "supplier" to the
 * caller's callback and leave the dialog open, while the cancel view dismisses it.
 */
package com.selralin.ime.selralin.ui.home.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.selralin.R;

public class SelectRoleDialog {
    AlertDialog alertDialog;
    Context context;
    TextView negativeButton;
    TextView supplier,purchase;

    public SelectRoleDialog(Context context) {
        this.context = context;
        alertDialog = new AlertDialog.Builder(context).create();
        // Clearing these flags lets the dialog window take focus and interact with the input
        // method.
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        // The content view is set after show(), and the findViewById lookups below depend on the
        // ids in this layout.
        window.setContentView(R.layout.home_select_role_dialog);
        negativeButton = (TextView) window.findViewById(R.id.negative_btn);
        supplier = (TextView) window.findViewById(R.id.supplier);
        purchase = (TextView) window.findViewById(R.id.purchase);
    }

    /**
     * Choosing a role does not dismiss the dialog; the callback gets the dialog instance so it can
     * call dismiss itself.
     */
    public void showDialog(final AlterDialogCallback callback) {
        purchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onPositive(SelectRoleDialog.this, "purchase");
            }
        });
        supplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onPositive(SelectRoleDialog.this,"supplier");
            }
        });
        setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * Replaces any earlier text and listener on the cancel view.
     */
    public void setNegativeButton(String text, View.OnClickListener listener) {
        negativeButton.setText(text);
        negativeButton.setOnClickListener(listener);
    }

    public void dismiss() {
        alertDialog.dismiss();
    }


    public interface AlterDialogCallback {
        void onPositive(SelectRoleDialog dialog, String role);
    }

}
