// Plain stand-in for the analytics SDK (com.baidu.mobstat.StatService), a vendor service that cannot be had here. It records nothing.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {

    public static void enableAppList(Context context, boolean enable) {
    }

    public static void setAuthorizedState(Context context, boolean authorized) {
    }

    public static void setDebugOn(boolean debugOn) {
    }

    public static void setStartType(boolean autoTrace) {
    }

    public static void autoTrace(Context context) {
    }
}
