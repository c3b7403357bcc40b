/*
 * Lets the user pick a tax rate from four preset rates or a custom whole percent, and hands the
 * choice back to the calling activity. A caller uses startForResult with its current rate. init
 * then labels the presets and either preselects the matching preset or copies the rate into the
 * custom field. The selectable views in views line up index by index with taxes, with index 4 as
 * the custom entry, and setlectedTax keeps supplierTaxRate equal to the selected slot. Commit
 * returns supplierTaxRate under the same extra key with result code 1.
 */
package com.selralin.ime.nonstandard.activity.supplier;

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
import com.selralin.ime.nonstandard.util.ImeDecimalFormat;

import java.math.BigDecimal;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 税筛选界面
 */
@ContentView(R.layout.ime_taxes_ttg_activity)
public class TaxesTTGActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.taxesTv0)
    TextView taxesTv0;
    @ViewInject(R.id.taxesTv1)
    TextView taxesTv1;
    @ViewInject(R.id.taxesTv2)
    TextView taxesTv2;
    @ViewInject(R.id.taxesTv3)
    TextView taxesTv3;
    @ViewInject(R.id.taxesTv4)
    EditText taxesTv4;
    @ViewInject(R.id.percent)
    View percent;
    @ViewInject(R.id.hintText)
    TextView hint;

    @ViewInject(R.id.commit)
    TextView commit;
    @ViewInject(R.id.inputText)
    View inputText;


    /**
     * Rate returned on commit; it stays null until setlectedTax or the custom-field watcher
     * assigns it.
     */
    Double supplierTaxRate = null;
    /**
     * Selectable views in the same order as taxes, so views[i] stands for taxes[i]; it is built in
     * onCreate after injection and before init reads it.
     */
    View[] views;

    /**
     * Opens the screen without a rate extra, so init falls back to 0.13 and preselects the first
     * preset.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TaxesTTGActivity.class);
        context.startActivity(intent);
    }

    /**
     * Request code 1 here matches the result code 1 set by onCommitClicked, and the rate travels
     * under the key "SupplierTaxRate".
     */
    public static void startForResult(Activity activity,
                                      Double supplierTaxRate) {
        Intent intent = new Intent(activity, TaxesTTGActivity.class);
        intent.putExtra("SupplierTaxRate", supplierTaxRate);
        activity.startActivityForResult(intent, 1);
    }


    /**
     * Preset rates as fractions for the first four views; slot 4 starts null and is filled by the
     * custom-field watcher, so entering 17 stores 0.17.
     */
    Double[] taxes = {0.13, 0.16, 0.06, 0.03, null};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before the watcher and listeners are attached, because the annotated
        // fields are null until then.
        x.view().inject(this);
        setEditTextWatcher();
        views = new View[]{taxesTv0, taxesTv1, taxesTv2, taxesTv3, inputText};
        taxesTv0.setOnClickListener(this);
        taxesTv1.setOnClickListener(this);
        taxesTv2.setOnClickListener(this);
        taxesTv3.setOnClickListener(this);
        taxesTv4.setOnClickListener(this);
        inputText.setOnClickListener(this);

        init();
    }


    private void init() {
        // A missing extra defaults to 0.13, the first preset.
        double oldRate = getIntent().getDoubleExtra("SupplierTaxRate", 0.13);
        for (int i = 0; i < views.length; i++) {
            if (views[i] instanceof TextView) {
                ((TextView) views[i]).setText((int) (taxes[i] * 100) + "%");
            } else if (views[i] instanceof EditText) {
                if (taxes[i] == null) continue;
                EditText taxesTv4 = (EditText) views[i];
                taxesTv4.setText((int) (taxes[i] * 100));
                taxesTv4.setSelection(taxesTv4.getText().toString().length());
            }
        }

        int taxSelectedIndex = -1;
        // The comparison is exact on doubles: 0.06 from the caller selects index 2, while a value
        // such as 0.0600001 matches nothing and goes to the custom field.
        for (int i = 0; i < views.length; i++) {
            if (taxes[i] != null && oldRate == taxes[i]) {
                taxSelectedIndex = i;
            }
        }

        // No preset matched, so the rate goes into the custom field as a rounded whole percent,
        // e.g. 0.17 gives "17". This setText fires the watcher, which fills taxes[4] before
        // setlectedTax reads it.
        if (taxSelectedIndex == -1) {
            taxSelectedIndex = 4;
            taxesTv4.setText("" + Math.round(oldRate * 100));
            taxesTv4.setSelection(taxesTv4.getText().toString().length());
        }
        setlectedTax(taxSelectedIndex);
    }

    private void setEditTextWatcher() {
        taxesTv4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text disables commit and swaps the percent sign for the hint label.
                if (TextUtil.isEmpty(s)) {
                    commit.setEnabled(false);
                    percent.setVisibility(View.GONE);
                    hint.setVisibility(View.VISIBLE);
                } else {
                    commit.setEnabled(true);
                    percent.setVisibility(View.VISIBLE);
                    hint.setVisibility(View.GONE);
                    // The field's text is read as a whole number of percent.
                    int num = Integer.parseInt(s.toString());
                    // Values above 100 are clamped: typing 250 rewrites the field to "100", which
                    // re-enters this watcher with 100, and then this call also stores 1.0.
                    if (num > 100) {
                        taxesTv4.setText("100");
                        taxesTv4.setSelection(taxesTv4.getText().toString().length());
                        num = 100;
                    }
                    // Converts the percent to a fraction, so 17 gives 0.17, then passes it through
                    // ImeDecimalFormat and parses it back to a Double.
                    taxes[4] = Double.parseDouble(ImeDecimalFormat.format(new BigDecimal(num / 100.0).doubleValue()));
                    // An edit to the custom field updates the returned rate only while the
                    // custom entry is selected.
                    if (inputText.isSelected()) {
                        supplierTaxRate = taxes[4];
                    }
                }
            }
        });
    }

    @Event(value = R.id.commit, type = View.OnClickListener.class)
    private void onCommitClicked(View view) {
        // A selected but empty custom entry blocks committing, matching the disabled state that
        // setlectedTax and the watcher give commit in that case.
        if (inputText.isSelected() && TextUtil.isEmpty(taxesTv4.getText())) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard opened for the custom field before the screen closes.
        imm.hideSoftInputFromWindow(taxesTv4.getWindowToken(), 0);
        Intent intent = new Intent();
        // The rate goes back as a fraction, for example 0.13 for the first preset.
        intent.putExtra("SupplierTaxRate", supplierTaxRate);
        setResult(1, intent);
        finish();

    }

    @Override
    public void onClick(View v) {
        // A click on the custom edit field itself counts as choosing the custom slot, because that
        // field is not one of views.
        if (v.getId() == taxesTv4.getId()) {
            setlectedTax(4);
        }
        // Other clicks are matched to their slot by view id.
        for (int i = 0; i < views.length; i++) {
            if (v.getId() == views[i].getId()) {
                setlectedTax(i);
            }
        }
    }


    /**
     * The index must be 0 to 4 because it indexes both views and taxes; exactly one view ends up
     * selected.
     */
    private void setlectedTax(int index) {
        for (int i = 0; i < views.length; i++) {
            if (index == i) {
                views[i].setSelected(true);
            } else {
                views[i].setSelected(false);
            }
        }

        // The custom slot cannot be committed while its text is empty; any preset can.
        if (index == 4 && TextUtil.isEmpty(taxesTv4.getText())) {
            commit.setEnabled(false);
        } else {
            commit.setEnabled(true);
        }
        // For slot 4 this is whatever the watcher last stored in taxes[4].
        supplierTaxRate = taxes[index];

        // Choosing the custom slot forces the keyboard up and shows the cursor; a preset hides
        // both and puts the placeholder label back into hint.
        if (index == 4) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(taxesTv4, InputMethodManager.SHOW_FORCED);
            taxesTv4.setCursorVisible(true);
            hint.setText("");
        } else {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(taxesTv4.getWindowToken(), 0);
            taxesTv4.setCursorVisible(false);
            hint.setText("自定义");
        }
        // Moves the caret after the last digit so that typing appends.
        if (!TextUtil.isEmpty(taxesTv4.getText())) {
            taxesTv4.setSelection(taxesTv4.getText().toString().length());
        }
    }
}
