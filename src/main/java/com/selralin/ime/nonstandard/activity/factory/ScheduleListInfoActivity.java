/*
 * Hosts a `ProductionFragment` for one order and shows a percentage label that `setProcessPercent`
 * updates. `start` packs the order id and the `isSupplier` flag with the trade order code and
 * optional enterprise ids. `onCreate` builds the fragment from the order id and flag. When the
 * activity is recreated, it keeps the fragment the `FragmentManager` restored instead of adding a
 * second one.
 */
package com.selralin.ime.nonstandard.activity.factory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selralin.R;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.nonstandard.fragment.factory.ProductionFragment;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_activity_schedulelistinfoactivity)
public class ScheduleListInfoActivity extends ImeActivity {
    public static final String TRADEORDER_CODE = "tradeorder_code";
    public static final String PUR_ENTERPRISE_ID = "purchaseEnterpriseId";
    public static final String SUP_ENTERPRISE_ID = "supplierEnterpriseId";
    private String purchaseEnterpriseId = null;
    private String supplierEnterpriseId = null;
    private String tradeOrderCode = null;
    FragmentManager mFragmentMan;
    ProductionFragment fragment = null;
    /**
     * Filled by `x.view().inject(this)` in `onCreate`; `setProcessPercent` depends on that having
     * run.
     */
    @ViewInject(R.id.progress)
    TextView progress;

    public static void start(Context context, String tradeOrderCode, String purchaseEnterpriseId, String supplierEnterpriseId, String orderId, boolean isSupplier) {
        Intent intent = new Intent();
        intent.setClass(context, ScheduleListInfoActivity.class);
        if (purchaseEnterpriseId != null)
            intent.putExtra(PUR_ENTERPRISE_ID, purchaseEnterpriseId);
        if (supplierEnterpriseId != null)
            intent.putExtra(SUP_ENTERPRISE_ID, supplierEnterpriseId);
        intent.putExtra(TRADEORDER_CODE, tradeOrderCode);
        intent.putExtra("orderId", orderId);
        intent.putExtra("isSupplier", isSupplier);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        // `isSupplier` defaults to false when the extra is absent.
        fragment = new ProductionFragment(getIntent().getStringExtra("orderId"), getIntent().getBooleanExtra("isSupplier", false));

        mFragmentMan = getSupportFragmentManager();
        // After recreation the `FragmentManager` has already put the old fragment back in the
        // container; returning early keeps it and discards the one just built, so no duplicate is
        // added.
        if (savedInstanceState != null) {
            ProductionFragment restored = (ProductionFragment) mFragmentMan.findFragmentById(com.dalsalix.scan.R.id.content);
            if (restored != null) {
                fragment = restored;
                return;
            }
        }
        FragmentTransaction transaction = mFragmentMan.beginTransaction();
        // The container id comes from the com.dalsalix.scan resources. The fragment is added, not
        // replaced, when no fragment was restored into the container.
        transaction.add(com.dalsalix.scan.R.id.content, fragment);
        // The transaction is committed here, after the add and show.
        transaction.show(fragment).commit();
    }

    /**
     * Writes the value followed by a percent sign, e.g. 45 becomes "45%".
     */
    public void setProcessPercent(int process) {
        progress.setText(process + "%");
    }
}
