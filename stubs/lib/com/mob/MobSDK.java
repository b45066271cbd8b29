// Plain stand-in for the share SDK (com.mob.MobSDK), a vendor service that cannot be had here.
package com.mob;

import android.content.Context;

public class MobSDK {
    private static boolean sPolicyGranted;
    private static Context sContext;

    public static void submitPolicyGrantResult(boolean granted) {
        sPolicyGranted = granted;
    }

    public static void init(Context context) {
        if (sPolicyGranted) {
            sContext = context;
        }
    }
}
