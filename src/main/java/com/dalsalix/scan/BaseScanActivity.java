/*
 * Base screen that hands scan results to subclasses: any activity result carrying a "scanData"
 * extra is passed to returnScanData, whatever its request or result code.
 */
package com.dalsalix.scan;

import android.content.Intent;

import com.dalsalix.scan.base.BaseActivity;

public abstract class BaseScanActivity extends BaseActivity {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && data.hasExtra("scanData")){
            returnScanData(data.getStringExtra("scanData"));
        }
    }

    /**
     * return scan data
     * @param data
     */
    public abstract void returnScanData(String data);
}
