package com.android.chulinet.utils.permissions;

import android.app.Activity;
import android.content.Context;

import java.util.List;

public class PermissionsUtils {

    public static boolean hasPermissions(Context context, String... perms) {
        return false;
    }

    public static void requestPermissions(Activity activity, String rationale, int requestCode, String... perms) {
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
    }

    public interface PermissionCallbacks {
        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }
}
