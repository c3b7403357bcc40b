/*
 * Single-page image screen that picks a file-type drawable for its image view from the TYPE extra:
 * "pdf" shows the picture element drawable and "dwg" the dwg drawable.
 */
package com.selralin.ime.nonstandard.activity.nonstandard;

import android.os.Bundle;
import android.widget.ImageView;

import com.selralin.R;
import com.selralin.ime.selralin.ui.main.ImeActivity;

import org.xutils.image.ImageOptions;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 显示图片的页面(单页)
 *
 */
@ContentView(R.layout.ime_nonstandard_imageactivity)
public class ImageActivity extends ImeActivity {
    /**
     * Shared static options: both loading and failure show the element drawable, and CENTER_INSIDE
     * scales an image down to fit the view without enlarging a smaller one.
     */
    public static ImageOptions imageOptions = new ImageOptions.Builder().setLoadingDrawableId(R.drawable.ime_picture_element).
            setFailureDrawableId(R.drawable.ime_picture_element).setImageScaleType(ImageView.ScaleType.CENTER_INSIDE).build();

    @ViewInject(R.id.imageview)
    ImageView imageview;
    public static String TYPE = "type";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);

        getIntent().getStringExtra("url");
        String type = getIntent().getStringExtra(TYPE);
        // Checked first because equals is called on the extra itself; null or any other value
        // leaves the image from the layout.
        if (type != null) {
            if (type.equals("pdf"))
                imageview.setImageDrawable(getResources().getDrawable(R.drawable.ime_picture_element));
            else if (type.equals("dwg"))
                imageview.setImageDrawable(getResources().getDrawable(R.drawable.ime_picture_dwg));
        }
    }

}
