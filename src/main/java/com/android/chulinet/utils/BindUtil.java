package com.android.chulinet.utils;

import android.widget.ImageView;

import com.android.chulinet.glide.ImageUtils;

public class BindUtil {

    public static void imageLoader(ImageView view, String url) {
        ImageUtils.displayImage(view.getContext(), url, view, 0);
    }

    public static void circleImageLoader(ImageView view, String url) {
        ImageUtils.displayImage(view.getContext(), url, view, 0);
    }

    public static void roundImageLoader(ImageView view, String url) {
        ImageUtils.displayImage(view.getContext(), url, view, 0);
    }
}
