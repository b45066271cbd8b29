/*
 * Reads the app's own versionName from the package manager, or returns an empty string if the
 * lookup fails.
 */
package com.android.chulinet.basenet;

import android.content.Context;
import android.content.pm.PackageManager;

public class PhoneUtils {

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
