/*
 * A fragment that holds a public search key string, read and written through a plain getter and
 * setter.
 */
package com.selralin.ime.nonSupplier.fragment;

import com.selralin.ime.selralin.ui.main.TFragment;

public class SearchFragment extends TFragment {

    public String searchKey;

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }
}
