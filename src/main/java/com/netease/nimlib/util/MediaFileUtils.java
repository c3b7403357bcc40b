/*
 * Media helpers for files on disk: one writes a mini-kind video thumbnail only when the target
 * file is absent, the other reads an image's pixel size without decoding the image.
 */
package com.netease.nimlib.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.netease.nimlib.media.image.util.ImageFileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class MediaFileUtils {

    /**
     * 创建视频缩略图
     * @param path
     * @param savePath
     */
    public static void saveVideoThumbnail(final String path, final String savePath) {
        // An existing file at savePath is kept, so the thumbnail is generated at most once per
        // path.
        if (!ImageFileUtils.exists(savePath)) {
            // ThumbnailUtils returns null when the video cannot be read, and that result is passed
            // straight to saveBitmap.
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
            ImageFileUtils.saveBitmap(bitmap, savePath);
        }
    }

    public static int[] getImageSize(final File file) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            BitmapFactory.Options opt = new BitmapFactory.Options();
            // Bounds-only decoding allocates no bitmap. If the stream cannot be decoded, Android
            // sets outWidth and outHeight to -1, and those values are returned.
            opt.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(fis, null, opt);

            return new int[] {
                    opt.outWidth,
                    opt.outHeight
            };
        } catch (FileNotFoundException e) {
            // A missing file falls through to the {0, 0} result.
            e.printStackTrace();
        } finally {
            // The stream is closed on every path, including the early return of the size array.
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return new int[] { 0, 0 };
    }
}
