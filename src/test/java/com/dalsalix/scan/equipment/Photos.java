/*
 * Feeds a picture to a form through its photo button without a real gallery or camera. pick waits
 * out the picker's open guard, clicks the button, taps the newest album choice and writes a tiny
 * PNG to a temp file. It then hands that file as one LocalMedia to the listener stored on
 * PictureSelectionConfig and settles.
 */
package com.dalsalix.scan.equipment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.selralin.Gateway;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A photo taken for a form: the photo button offers the album and the camera; the picker
 * (PictureSelector) hands the chosen picture to the listener the app gave it, as it does when the
 * user confirms a pick. The picture is a small PNG file.
 */
final class Photos {

    private Photos() {
    }

    static void pick(Activity screen, View photoButton) throws Exception {
        // the picker opens at most once in 800 ms (a pick takes a person longer)
        Thread.sleep(850);
        photoButton.performClick();
        Gateway.layOut(Steps.window(screen), 720, 3000);
        // the newest popup's choice: an earlier popup may still be leaving the window
        List<View> album = Gateway.views(Steps.window(screen),
                v -> v instanceof TextView && "从相册选择".contentEquals(((TextView) v).getText()));
        // The last match belongs to the newest popup; its text view may not take clicks, so the
        // loop climbs to the ancestor that does.
        View choice = album.get(album.size() - 1);
        while (!choice.hasOnClickListeners()) {
            choice = (View) choice.getParent();
        }
        Steps.tap(choice);
        // A 4 by 4 ARGB bitmap compressed as PNG gives a valid image file at a path the app can
        // open.
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Path and real path both point at the file and the mime type is PNG, so whichever field
        // the app reads finds it.
        LocalMedia photo = new LocalMedia();
        photo.setPath(file.getPath());
        photo.setRealPath(file.getPath());
        photo.setMimeType("image/png");
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(photo);
        // Hands the single picture to the stored listener as a confirmed pick would, then settles
        // for the requests the app sends in answer.
        PictureSelectionConfig.listener.onResult(picked);
        Steps.settle();
    }
}
