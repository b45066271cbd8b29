/*
 * Loads a url into an ImageView through Glide. One resource id serves as both the placeholder and
 * the error image, and an optional bitmap transformation can be applied. The shorter overload
 * forwards to the longer one with no transformation.
 */
package com.android.chulinet.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class ImageUtils {

    /**
     * Same as the five-argument form with a null transformation.
     */
    public static void displayImage(Context context, String url, ImageView imageView, int placeholderResId) {
        displayImage(context, url, imageView, placeholderResId, null);
    }

    /** Loads the picture, cut to shape by the transformation when one is given (a circle, round corners). */
    public static void displayImage(Context context, String url, ImageView imageView, int placeholderResId,
                                    BitmapTransformation transformation) {
        // Returns early for a null context or a destroyed activity, so no load is started for a
        // screen that is already gone.
        if (context == null || (context instanceof Activity && ((Activity) context).isDestroyed())) {
            return;
        }
        RequestBuilder<Drawable> request = Glide.with(context).load(url);
        // A resource id of 0 is taken as none, so neither a placeholder nor an error image is set.
        if (placeholderResId != 0) {
            request = request.placeholder(placeholderResId).error(placeholderResId);
        }
        if (transformation != null) {
            request = request.transform(transformation);
        }
        request.into(imageView);
    }
}
