/*
 * Banner image loader that passes the path to Glide unchanged, unlike GlideImageLoader, so callers
 * supply a complete address.
 */
package com.pelvator.pelvator.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * 加载图片类
 */

 public class TestGlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        Glide.with(context)
                .load(path)
                .into(imageView);
    }

}
