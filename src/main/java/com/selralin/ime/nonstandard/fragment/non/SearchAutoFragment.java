package com.selralin.ime.nonstandard.fragment.non;

import com.selralin.R;
import com.selralin.ime.selralin.ui.main.TFragment;

/**
 * 自动补全Fragment: the page the search screens show while the search box holds text, in place of
 * the hot-tag page. It offers no suggestions of its own; the search starts from the keyboard's
 * search key.
 */
public class SearchAutoFragment extends TFragment {

    @Override
    protected void setLayoutResource() {
        res = R.layout.fragment_search_auto;
    }
}
