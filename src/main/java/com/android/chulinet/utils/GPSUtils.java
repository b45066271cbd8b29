package com.android.chulinet.utils;

import android.content.Context;
import android.location.Location;

public class GPSUtils {

    private static GPSUtils sInstance;

    public static synchronized GPSUtils getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GPSUtils();
        }
        return sInstance;
    }

    public void addListener(OnLocationSuccessListener listener) {
    }

    public void removeListener(OnLocationSuccessListener listener) {
    }

    public void initLocation() {
    }

    public interface OnLocationSuccessListener {
        void OnLocationChange(Location location);
    }
}
