/*
 * Reads a context's display metrics to give sizes in pixels.
 */
package com.android.chulinet.utils;

import android.content.Context;

public class ScreenUtils {

    public static int dpToPxInt(Context context, int dp) {
        // Adding 0.5 before the int cast rounds to nearest: 3 dp at density 2.75 is 8.25, which
        // gives 8.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
