/*
 * Shared xUtils image options for company pictures: a loading placeholder, a fallback image on
 * failure, centre-cropped and drawn with corner radius 10.
 */
package com.selralin.reconsitution;

import android.widget.ImageView;

import com.selralin.R;

import org.xutils.image.ImageOptions;

public class AccountInfoImgOptions {
    public static ImageOptions companyimageOptions = new ImageOptions.Builder()
        .setLoadingDrawableId(R.drawable.ime_image_loadingdrawable_bg)
        .setFailureDrawableId(R.drawable.ime_test_company)
        .setImageScaleType(ImageView.ScaleType.CENTER_CROP).setRadius(10).build();


}
