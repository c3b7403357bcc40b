/*
 * Works like BaseScanActivity, passing any activity result that holds a "scanData" string to
 * returnScanData. It also wires the layout's scanBtn to call CommonUtilKt.openScanActivity with
 * this activity and scanTitle.
 */
package com.dalsalix.scan;

import android.content.Intent;

import com.dalsalix.scan.base.BaseActivity;
import com.selralin.baselibrary.utils.CommonUtilKt;

public abstract class BaseScanActivity2 extends BaseActivity {

    public String scanTitle = "扫一扫";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && data.hasExtra("scanData")){
            returnScanData(data.getStringExtra("scanData"));
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The layout must contain scanBtn, because the result of findViewById is used without a
        // null check. scanTitle is read when the button is tapped, so a subclass may change it at
        // any time before that.
        findViewById(R.id.scanBtn).setOnClickListener(v -> CommonUtilKt.openScanActivity(this, scanTitle));
    }

    /**
     * return scan data
     * @param data
     */
    public abstract void returnScanData(String data);
}
