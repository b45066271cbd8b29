// Plain stand-in for the push SDK (com.igexin.sdk.PushManager), a vendor service that cannot be had here. It delivers no pushes.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void preInit(Context context) {
    }

    public void initialize(Context context) {
    }
}
