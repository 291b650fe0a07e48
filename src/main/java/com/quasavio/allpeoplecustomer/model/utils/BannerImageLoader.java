/*
 * Plugs the app's ImageUtils into the banner library's image loader and stretches each image to
 * fill its view.
 */
package com.quasavio.allpeoplecustomer.model.utils;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The path must be a String; any other type throws ClassCastException.
        ImageUtils.displayImage((String) path, imageView);
    }

}
