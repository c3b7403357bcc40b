/*
 * List screen whose dataType N selects InfoAdapter and the reply's news list.
 */
package com.selralin.ime.information.fragment;

import android.os.Bundle;

public class InfoFragment extends BaseShowFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataType = "N";
    }
}
