/*
 * Lets the user choose between two supplier tax rates, 0.13 or 0.03, and returns the choice to the
 * caller. Each radio button and its surrounding row set the same field and check state, so tapping
 * either one picks the rate. The OK button puts the rate under "SupplierTaxRate" with result code
 * 1 and finishes.
 */
package com.selralin.ime.nonstandard.activity.supplier;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.ime.selralin.ui.main.BaseActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_non_taxesactivity)
public class TaxesActivity extends BaseActivity {
    @ViewInject(R.id.radio1)
    RadioButton rb1;
    @ViewInject(R.id.radio2)
    RadioButton rb2;

    @ViewInject(R.id.relative1)
    RelativeLayout relative1;
    @ViewInject(R.id.relative2)
    RelativeLayout relative2;

    @ViewInject(R.id.ok_btn)
    TextView commit;
    /**
     * onCreate assigns this in both branches, so it holds a rate before any click handler can read
     * it.
     */
    Double supplierTaxRate;

    /**
     * Opens without a request code, so the chosen rate is not delivered back to the caller.
     */
    public static void start(Context ctx) {
        Intent intent = new Intent(ctx, TaxesActivity.class);
        ctx.startActivity(intent);
    }

    /**
     * Request code 1 matches the tax-rate branch of SupQuoteDetailActivity2.onActivityResult.
     */
    public static void startForResult(Activity ctx, Double taxRate) {
        Intent intent = new Intent(ctx, TaxesActivity.class);
        intent.putExtra("SupplierTaxRate", taxRate);
        ctx.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        // The comparison is exact. A missing extra defaults to 0.13 and selects 13%, and any other
        // incoming value, such as 0.17, preselects 3%.
        if (getIntent().getDoubleExtra("SupplierTaxRate", 0.13) == 0.13) {
            supplierTaxRate = 0.13;
            rb2.setChecked(false);
            rb1.setChecked(true);
        } else {
            supplierTaxRate = 0.03;
            rb2.setChecked(true);
            rb1.setChecked(false);
        }
    }


    @Event(type = RadioButton.OnClickListener.class, value = R.id.radio1)
    private void onrb1Clicked(View view) {
        supplierTaxRate = 0.13;
        rb2.setChecked(false);
        rb1.setChecked(true);
    }

    @Event(type = RadioButton.OnClickListener.class, value = R.id.radio2)
    private void onrb2Clicked(View view) {
        supplierTaxRate = 0.03;
        rb2.setChecked(true);
        rb1.setChecked(false);
    }

    @Event(type = RelativeLayout.OnClickListener.class, value = R.id.relative1)
    private void onRela1Clicked(View view) {
        supplierTaxRate = 0.13;
        rb2.setChecked(false);
        rb1.setChecked(true);
    }

    @Event(type = RelativeLayout.OnClickListener.class, value = R.id.relative2)
    private void onRela2Clicked(View view) {
        supplierTaxRate = 0.03;
        rb2.setChecked(true);
        rb1.setChecked(false);
    }
    @Event(type = TextView.OnClickListener.class, value = R.id.ok_btn)
    private void onCommitClicked(View view) {
        Intent intent = new Intent();
        intent.putExtra("SupplierTaxRate", supplierTaxRate);
        // Result code 1 is used rather than RESULT_OK, and the caller checks only that data is
        // present. Leaving with Back sets no data, so the caller keeps its current rate.
        setResult(1, intent);
        finish();
    }

}
