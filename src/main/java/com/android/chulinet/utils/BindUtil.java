/*
 * Static helpers that pass an ImageView and a url to ImageUtils.displayImage with the same 0
 * argument; they differ only in the transformation added, none, a circle crop or rounded corners.
 */
package com.android.chulinet.utils;

import android.widget.ImageView;

import com.android.chulinet.glide.ImageUtils;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class BindUtil {

    public static void imageLoader(ImageView view, String url) {
        ImageUtils.displayImage(view.getContext(), url, view, 0);
    }

    public static void circleImageLoader(ImageView view, String url) {
        ImageUtils.displayImage(view.getContext(), url, view, 0, new CircleCrop());
    }

    public static void roundImageLoader(ImageView view, String url) {
        // The 4dp corner radius is converted to pixels with the view's own context before the
        // image is loaded.
        ImageUtils.displayImage(view.getContext(), url, view, 0, new RoundedCorners(ScreenUtils.dpToPxInt(view.getContext(), 4)));
    }
}
