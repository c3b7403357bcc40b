/*
 * Wraps one stored setting as raw text.
 */
package com.selralin.mgateway.vo.efeibiao.warehousemanagement;

/**
 * An enterprise setting stored on the server; text holds the setting itself as JSON.
 */
public class LocalCacheInfo {

    /**
     * The JSON is not parsed here; a caller parses it and handles null when no text was set.
     */
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
