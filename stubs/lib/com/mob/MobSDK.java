// Plain stand-in for the share SDK (com.mob.MobSDK), a vendor service that cannot be had here. It starts nothing.
package com.mob;

import android.content.Context;

public class MobSDK {

    public static void submitPolicyGrantResult(boolean granted) {
    }

    public static void init(Context context) {
    }
}
