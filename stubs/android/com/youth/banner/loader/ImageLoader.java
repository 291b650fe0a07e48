// Stand-in for com.youth.banner.loader.ImageLoader (Banner 1.x): the app's BannerImageLoader
// extends it and overrides displayImage; Banner asks it for each page's ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /** 每一页的图片控件 */
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }

    /** 把 path 指向的图片显示到 imageView */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
