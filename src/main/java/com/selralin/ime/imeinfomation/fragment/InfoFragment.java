/*
 * Shows the "N" category by setting dataType before BaseShowFragment requests and builds.
 */
package com.selralin.ime.imeinfomation.fragment;

import android.os.Bundle;

public class InfoFragment extends BaseShowFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataType = "N";
    }
}
