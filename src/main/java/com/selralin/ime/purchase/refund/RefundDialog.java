/*
 * Wraps an AlertDialog that asks for a refund count and a remark, and reports both texts through
 * AlterDialogCallback when the positive button is pressed. The constructor creates, shows and lays
 * out the dialog, and showRefundDialog must be called after it to wire up the filter, the watchers
 * and the button listeners. The positive button stays disabled until RefundTextWatcher sees both
 * fields non-empty.
 */
package com.selralin.ime.purchase.refund;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.nonstandard.util.UnsignIntegerFilter;

public class RefundDialog{
    TextView titleView;
    TextView negativeButton;
    TextView positiveButton;
    LinearLayout content;
    Context context;
    AlertDialog ad;
    EditText refundCount , refundRemark;
    /**
     * One static filter array is shared by every instance and applied to the count field.
     */
    public static InputFilter[] filters =  {new UnsignIntegerFilter()};
    public RefundDialog(Context context) {
        this.context = context;
        ad = new AlertDialog.Builder(context).create();
        // Clearing these flags lets the EditTexts take focus and lets the soft keyboard appear
        // inside the dialog.
        ad.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        ad.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // The dialog is shown here, before the custom layout is set on its window and before its
        // views are looked up.
        ad.show();
        Window window = ad.getWindow();
        window.setContentView(R.layout.ime_purchase_refound_dialog);
        titleView = (TextView) window.findViewById(R.id.title);
        positiveButton = (TextView) window.findViewById(R.id.positive_btn);
        negativeButton = (TextView)window.findViewById(R.id.negative_btn);
        content = (LinearLayout) window.findViewById(R.id.content);
        refundCount = (EditText) window.findViewById(R.id.refundCount);
        refundRemark = (EditText) window.findViewById(R.id.refundRemarks);
    }

    public void showRefundDialog(Context context,AlterDialogCallback callback){
        final AlterDialogCallback finalCallback = callback;
        ad.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        ad.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Starts disabled; each edit in either field recomputes the state, so an empty count or
        // remark keeps confirmation off.
        positiveButton.setEnabled(false);
        refundCount.setFilters(filters);
        refundCount.addTextChangedListener(new RefundTextWatcher());
        refundRemark.addTextChangedListener(new RefundTextWatcher());
        setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalCallback != null){
                    // Passes this dialog and the raw field texts; the dialog is not dismissed
                    // here, so the callback decides whether to call dismiss.
                    finalCallback.onPositive(RefundDialog.this,refundCount.getText().toString(),refundRemark.getText().toString());
                }
            }
        });

        setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        positiveButton.setText(text);
        positiveButton.setOnClickListener(listener);
    }

    public void setNegativeButton(String text, View.OnClickListener listener) {
        negativeButton.setText(text);
        negativeButton.setOnClickListener(listener);
    }
    public void dismiss(){
        ad.dismiss();
    }
    public interface AlterDialogCallback{
        void onPositive(RefundDialog dialog,String refundCount,String refundRemarks);
    }

    public class RefundTextWatcher implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Enabled only when both fields hold text; for example, a count of "3" with an empty
            // remark stays disabled until a remark is typed.
            positiveButton.setEnabled(!TextUtil.isEmpty(refundCount.getText()) && !TextUtil.isEmpty(refundRemark.getText()));
        }
    }
}
