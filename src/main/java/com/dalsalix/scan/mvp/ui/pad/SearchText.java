/*
 * Wraps one string so TextShow code can display it.
 */
package com.dalsalix.scan.mvp.ui.pad;

import com.selralin.TextShow;

public class SearchText implements TextShow {

    private String text;

    public SearchText(String text) {
        this.text = text;
    }

    @Override
    public String getDesc() {
        return text;
    }
}
