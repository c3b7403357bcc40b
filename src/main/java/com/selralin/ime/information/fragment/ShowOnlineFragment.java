/*
 * List screen whose dataType O selects ShowOnlineAdapter and the reply's online list.
 */
package com.selralin.ime.information.fragment;

import android.os.Bundle;

public class ShowOnlineFragment extends BaseShowFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataType = "O";
    }
}
