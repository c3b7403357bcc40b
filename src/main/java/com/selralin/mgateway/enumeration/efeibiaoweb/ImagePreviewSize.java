/*
 * Names image preview sizes; each desc holds a Chinese label with width by height in pixels.
 */
package com.selralin.mgateway.enumeration.efeibiaoweb;

public enum ImagePreviewSize {

    SMALL("小图，80x70"),
    MID("中图，160x140"),
    LARGE("大图，240x210"),
    SUPERLARGE("超大图，240x210");

    private String desc;

    ImagePreviewSize(String desc) {
        this.desc = desc;
    }
}
