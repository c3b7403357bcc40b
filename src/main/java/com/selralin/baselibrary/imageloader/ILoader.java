/*
 * Thin wrapper over Glide for loading images into ImageViews. IBuilder collects a URL, a
 * RequestOptions object and an optional scale type, and into() applies them in one Glide request.
 * The static helpers load with fixed option sets that are built fresh on each call.
 */
package com.selralin.baselibrary.imageloader;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.selralin.baselibrary.R;

public class ILoader {
    public static IBuilder with(Context context) {
        return new IBuilder(context);
    }

    public static final class IBuilder {

        Context context;
        String url;
        /**
         * Each builder starts with empty options. The preset methods below replace this object, so
         * options added before a preset are lost, e.g. centerCrop().defaultOptions1() keeps no
         * centerCrop.
         */
        RequestOptions options = new RequestOptions();
        ImageView.ScaleType imageScaleType;

        public IBuilder(Context context) {
            this.context = context;
        }

        public IBuilder load(String url) {
            this.url = url;
            return this;
        }

        public IBuilder centerCrop() {
            this.options.centerCrop();
            return this;
        }

        public IBuilder placeholder(int drawableID) {
            this.options.placeholder(drawableID);
            return this;
        }

        public IBuilder error(int drawableID) {
            this.options.error(drawableID);
            return this;
        }

        /**
         * Applied to the ImageView in into() before the Glide request, and only when it is not
         * null.
         */
        public IBuilder setImageScaleType(ImageView.ScaleType imageScaleType){
            this.imageScaleType = imageScaleType;
            return this;
        }

        /**
         * 加载图片-ime_image_loadingdrawable_bg占位图
         *
         * @return IBuilder
         */
        public IBuilder defaultOptions1() {
            options = new RequestOptions();
            options.placeholder(R.drawable.ime_image_loadingdrawable_bg);
            return this;
        }

        /**
         * 加按需加载图片
         *
         * @param resourceID 占位图片Id
         * @return IBuilder
         */
        public IBuilder setErrorResourceId(int resourceID) {
            // The error drawable is fixed to img_picture_conversion whatever the argument is; only
            // the placeholder comes from the argument.
            options = new RequestOptions();
            options.error(R.drawable.img_picture_conversion);
            options.placeholder(resourceID);//默认图片
            return this;
        }

        /**
         * 加载图片-img_picture_conversion默认图片
         *
         * @return IBuilder
         */
        public IBuilder defaultOptions3() {
            options = new RequestOptions();
            options.placeholder(R.drawable.img_picture_conversion);
            options.error(R.drawable.preview_not_support);
            return this;
        }

        /**
         * 默认加载图片-img_picture_conversion默认图片,centerCrop
         *
         * @return IBuilder
         */
        public IBuilder defaultOptions2() {
            options = new RequestOptions();
            options.centerCrop();
            options.placeholder(R.drawable.img_picture_conversion);
            options.error(R.drawable.preview_not_support);
            return this;
        }

        /**
         * Adds to the current options, so call it after any preset that replaces them.
         */
        public IBuilder circleCrop() {
            this.options.circleCrop();
            return this;
        }

        public void into(ImageView imageView) {
            // A null context or view is only logged; the Glide call below still runs with it.
            if (context == null) {
                Log.e("ILoader", "context==null");
            }
            if (imageView == null) {
                Log.e("ILoader", "imageView==null");
            }
            if (imageView != null&&this.imageScaleType!=null) {
                imageView.setScaleType(imageScaleType);
            }
            Glide.with(context).load(url).apply(options).into(imageView);
        }
    }

    /**
     * Shared by both load() overloads: center-cropped, with the loading-background placeholder and
     * preview_not_support on error.
     */
    private static RequestOptions getOptions() {
        return new RequestOptions().centerCrop()
                .error(R.drawable.preview_not_support)
                .placeholder(R.drawable.ime_image_loadingdrawable_bg);
    }

    public static void load(String url, ImageView imageView) {
        if (imageView != null) {
            Glide.with(imageView.getContext()).load(url).apply(getOptions()).into(imageView);
        }
    }

    public static void load(ImageView imageView, String path) {
        Glide.with(imageView.getContext())
                .load(path.startsWith("content://") ? Uri.parse(path) : path)
                .apply(getOptions())
                .into(imageView);
    }

    /**
     * Same as getOptions except that the placeholder is img_picture_conversion; used by load1.
     */
    private static RequestOptions getOptions1() {
        return new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.img_picture_conversion)
                .error(R.drawable.preview_not_support);
    }

    /**
     * Head images use the given drawable for both the placeholder and the error, and are cropped
     * to a circle.
     */
    public static void loadHeadImg(ImageView imageView, String path, int placeholder) {
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(placeholder)//默认头像图片
                .error(placeholder)
                .transform(new CircleCrop())
                ;
        Glide.with(imageView.getContext())
                .load(path)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * Like load(String, ImageView), it is null-safe on the view, but it uses getOptions1's
     * placeholder.
     */
    public static void load1(String url, ImageView imageView) {
        if (imageView != null) {
            Glide.with(imageView.getContext()).load(url).apply(getOptions1()).into(imageView);
        }
    }
}
