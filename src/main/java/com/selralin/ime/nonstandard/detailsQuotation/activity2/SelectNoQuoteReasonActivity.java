/*
 * Lets the user pick a reason for not quoting: two fixed reasons shown in text views, or free text
 * typed into an input. The views and reasons arrays are parallel, with slots 0 and 1 fixed and
 * slot 2 for the input. init preselects the slot matching the caller's prior reason, and
 * setlectedReason keeps one slot selected, sets reason and toggles the commit button and keyboard.
 * The text watcher copies typed text into slot 2. Commit returns the reason and the caller's index
 * with result code 2.
 */
package com.selralin.ime.nonstandard.detailsQuotation.activity2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.ime.selralin.ui.main.BaseActivity;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.nonstandard.activity.supplier.TaxesTTGActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_atg_select_noquote_reson_activity)
public class SelectNoQuoteReasonActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Sends no extras, so init sees an empty prior reason and index -1, and the first fixed reason
     * starts selected.
     */
    public static void start(Context context){
        Intent i = new Intent(context, SelectNoQuoteReasonActivity.class);
        context.startActivity(i);
    }

    /**
     * Uses request code 2. The index is not used here and is echoed back unchanged in the result.
     */
    public static void startForResult(Activity context, int index,String reason){
        Intent i = new Intent(context, SelectNoQuoteReasonActivity.class);
        i.putExtra("index", index);
        i.putExtra("reason", reason);
        context.startActivityForResult(i, 2 );
    }

    @ViewInject(R.id.inputReason)
    EditText inputReason;
    @ViewInject(R.id.reason0)
    TextView reasonTv0;
    @ViewInject(R.id.reason1)
    TextView reasonTv1;
    @ViewInject(R.id.commit)
    TextView commit;
    /**
     * Current reason text. It stays null when the selected slot is 2 and nothing has been typed.
     */
    String reason = null;
    int index = -1;
    View[] views;
    /**
     * Slot 2 starts null and later holds the latest non-empty text typed into the input.
     */
    String[] reasons = {"工厂产能不足","交期不能保证",null};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any field is used, because it binds inputReason, the reason views and
        // commit from the layout.
        x.view().inject(this);
        // Installed before init, so the setText of an unmatched prior reason goes through the
        // watcher and stores that text in reasons[2] and reason.
        setEditTextWatcher();
        views = new View[3];
        views[0] = reasonTv0;
        views[1] = reasonTv1;
        views[2] = inputReason;
        reasonTv0.setOnClickListener(this);
        reasonTv1.setOnClickListener(this);
        inputReason.setOnClickListener(this);
        init();
    }

    private void init() {
        String resonText = getIntent().getStringExtra("reason");
        if (resonText == null) {
            resonText = "";
        }
        index = getIntent().getIntExtra("index", -1);
        // EditText extends TextView, so the first branch handles all three views. The input gets
        // reasons[2], which is null here, and so it starts empty.
        for (int i = 0; i < views.length; i++) {
            if (views[i] instanceof TextView) {
                ((TextView) views[i]).setText(reasons[i]);
            } else if (views[i] instanceof EditText) {
                if (reasons[i] != null) {
                    ((EditText) views[i]).setText(reasons[i]);
                    ((EditText) views[i]).setSelection(((EditText) views[i]).getText().toString().length());
                }
            }
        }

        // Worked cases: "交期不能保证" matches slot 1 and selects it; an empty reason selects slot 0; an
        // unmatched "abc" selects slot 2 and fills the input.
        int selected = 0;
        int selectedIndex = -1;
        for (int i = 0; i < views.length; i++) {
            if (reasons[i] != null && resonText.equals(reasons[i])) {
                selectedIndex = i;
            }
        }
        if (selectedIndex == -1 && resonText != null && resonText.length() > 0) {
            selected = 2;
            inputReason.setText(resonText);
            inputReason.setSelection(inputReason.getText().toString().length());
        } else {
            inputReason.clearFocus();
            if (selectedIndex != -1) {
                selected = selectedIndex;
            }
        }
        setlectedReason(selected);
    }

    // 设置输入框监听
    private void setEditTextWatcher() {
        inputReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Building the string with "" + s tolerates a null. Empty text disables commit but
                // keeps the previous reasons[2] and reason.
                if (TextUtil.isEmpty("" + s)) {
                    commit.setEnabled(false);
                } else {
                    commit.setEnabled(true);
                    reasons[2] = s.toString();
                    reason = reasons[2];
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Event(value = R.id.commit, type = View.OnClickListener.class)
    private void onCommitClicked(View view) {
        // Blocks committing from the selected input while it is empty, which backs up the disabled
        // state set in setlectedReason.
        if (inputReason.isSelected()) {
            if (TextUtil.isEmpty(inputReason.getText())) {
                return;
            }
        }
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(inputReason.getWindowToken(), 0);
        Intent data = new Intent();
        data.putExtra("reason", reason);
        data.putExtra("index", index);
        // The caller must check for result code 2, not RESULT_OK.
        setResult(2, data);
        finish();
    }

    @Override
    public void onClick(View v) {
        // The loop below also matches the input's id, so tapping the input calls
        // setlectedReason(2) twice with the same effect.
        if (v.getId() == inputReason.getId()) {
            setlectedReason(2);
        }
        for (int i = 0; i < views.length; i++) {
            if (v.getId() == views[i].getId()) {
                setlectedReason(i);
            }
        }
    }

    /**选择无法报价原因
     *
     * @param index
     */
    private void setlectedReason(int index) {
        // Exactly one slot ends up selected, matching index.
        for (int i = 0; i < views.length; i++) {
            if (index == i) {
                views[i].setSelected(true);
            } else {
                views[i].setSelected(false);
            }
        }
        // Commit is disabled only when the input slot is chosen and empty.
        if (index == 2 && TextUtil.isEmpty(inputReason.getText())) {
            commit.setEnabled(false);
        } else {
            commit.setEnabled(true);
        }
        // For slot 2 with no text typed yet, reasons[2] is null, so reason becomes null.
        this.reason = reasons[index];
        if (index == 2) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(inputReason, InputMethodManager.SHOW_FORCED);
            inputReason.setCursorVisible(true);
        } else {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(inputReason.getWindowToken(), 0);
            inputReason.setCursorVisible(false);
        }
        // Moves the cursor to the end of any existing text.
        if (!TextUtil.isEmpty(inputReason.getText())) {
            inputReason.setSelection(inputReason.getText().toString().length());
        }
    }


}
