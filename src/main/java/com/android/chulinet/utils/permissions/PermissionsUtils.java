/*
 * The host activity must forward its own onRequestPermissionsResult here, passing itself or its
 * fragments as receivers. The system's answer only reaches PermissionCallbacks through that
 * forwarding, while a cancelled rationale reports straight back to the activity.
 */
package com.android.chulinet.utils.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.chulinet.ui.common.PromptDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permissions: the rationale is shown first; its confirm asks the system, its cancel
 * counts as denied. The system's answer goes to the PermissionCallbacks among the receivers.
 */
public class PermissionsUtils {

    /**
     * True only when every listed permission is granted; an empty list gives true.
     */
    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Shows the rationale even when the permissions are already held. The request code goes
     * unchanged to the system and to every callback.
     */
    public static void requestPermissions(final Activity activity, String rationale, final int requestCode, final String... perms) {
        PromptDialog dialog = new PromptDialog(activity);
        dialog.setPrompt(rationale);
        dialog.setListener(new PromptDialog.OnClickListener() {
            @Override
            public void confirm() {
                ActivityCompat.requestPermissions(activity, perms, requestCode);
            }

            @Override
            public void cancel() {
                // Cancel reports every requested permission as denied, but only when the activity
                // itself implements PermissionCallbacks; otherwise nobody is told.
                if (activity instanceof PermissionCallbacks) {
                    ((PermissionCallbacks) activity).onPermissionsDenied(requestCode, Arrays.asList(perms));
                }
            }
        });
        dialog.show();
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // Pairs each permission with the result at the same index: two permissions answered
        // granted then denied give one entry in each list.
        for (int i = 0; i < permissions.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        // Receivers that don't implement PermissionCallbacks, null included, are skipped.
        for (Object receiver : receivers) {
            if (!(receiver instanceof PermissionCallbacks)) {
                continue;
            }
            // Each list is sent only when non-empty, so one receiver can get both calls for a
            // single request, granted first.
            if (!granted.isEmpty()) {
                ((PermissionCallbacks) receiver).onPermissionsGranted(requestCode, granted);
            }
            if (!denied.isEmpty()) {
                ((PermissionCallbacks) receiver).onPermissionsDenied(requestCode, denied);
            }
        }
    }

    public interface PermissionCallbacks {
        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }
}
