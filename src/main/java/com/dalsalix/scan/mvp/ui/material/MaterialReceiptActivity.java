/*
 * initData only assigns the inherited titleText and orderType fields; no request, list or commit
 * method is overridden.
 */
package com.dalsalix.scan.mvp.ui.material;

import com.dalsalix.scan.mvp.ui.iqc.IQCInstockActivity;

/**
 * 物料收货: scan a receipt order, inspect its lines and receive the pending ones into stock. The
 * receipt flow is IQCInstockActivity's; only the titles differ.
 */
public class MaterialReceiptActivity extends IQCInstockActivity {

    @Override
    protected void initData() {
        titleText = "物料收货";
        orderType = "收货单";
    }
}
