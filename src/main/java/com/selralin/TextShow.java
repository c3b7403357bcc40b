package com.selralin;

/**
 * An item that a picker or option list shows by a single text.
 */
public interface TextShow {

    /**
     * The text shown for this item.
     */
    String getDesc();
}
