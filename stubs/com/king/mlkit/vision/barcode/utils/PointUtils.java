// Stand-in for jenly's ML Kit barcode module (com.king.mlkit.vision.barcode), written for this
// project: only the members the app calls.
package com.king.mlkit.vision.barcode.utils;

import android.graphics.Point;

public final class PointUtils {

    private PointUtils() {
    }

    /**
     * Maps a point of an analysed image (srcWidth x srcHeight) onto a view (destWidth x destHeight)
     * that shows the image scaled to fill it and centred, cropping what overflows, as the camera
     * preview does.
     */
    public static Point transform(int x, int y, int srcWidth, int srcHeight, int destWidth, int destHeight) {
        float scale = Math.max((float) destWidth / srcWidth, (float) destHeight / srcHeight);
        float offsetX = (srcWidth * scale - destWidth) / 2f;
        float offsetY = (srcHeight * scale - destHeight) / 2f;
        return new Point(Math.round(x * scale - offsetX), Math.round(y * scale - offsetY));
    }
}
