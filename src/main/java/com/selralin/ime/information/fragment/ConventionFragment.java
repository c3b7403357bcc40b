/*
 * List screen whose dataType I, being neither N nor O, selects ConventionAdapter and the offline
 * list.
 */
package com.selralin.ime.information.fragment;

import android.os.Bundle;

public class ConventionFragment extends BaseShowFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataType = "I";
    }
}
