package com.android.chulinet.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class ImageUtils {

    public static void displayImage(Context context, String url, ImageView imageView, int placeholderResId) {
        if (context == null || (context instanceof Activity && ((Activity) context).isDestroyed())) {
            return;
        }
        RequestBuilder<Drawable> request = Glide.with(context).load(url);
        if (placeholderResId != 0) {
            request = request.placeholder(placeholderResId).error(placeholderResId);
        }
        request.into(imageView);
    }
}
