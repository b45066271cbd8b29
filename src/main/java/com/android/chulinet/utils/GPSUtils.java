/*
 * One shared instance holds the listener list, a main-thread handler and the pending timeout task.
 * initLocation starts a lookup, and onLocationChanged ends it: it cancels the timeout, drops
 * pending updates and tells every registered listener. Listeners stay registered after a result,
 * so each later lookup reaches them again until they are removed. A listener must be added before
 * initLocation, since a cached fix is delivered before that call returns.
 */
package com.android.chulinet.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.android.chulinet.AppApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the LocationManager for a fix (the last known one at once, else one update from each
 * enabled provider) and hands it to the listeners; null when location is off or not permitted,
 * or when no fix comes within FIX_TIMEOUT_MS.
 */
public class GPSUtils implements LocationListener {

    private static final long FIX_TIMEOUT_MS = 10000;
    private static GPSUtils sInstance;
    private final List<OnLocationSuccessListener> mListeners = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * When the timer runs out, a null fix is delivered through the same path as a real fix, which
     * also cancels the pending updates.
     */
    private final Runnable mNoFix = new Runnable() {
        @Override
        public void run() {
            onLocationChanged((Location) null);
        }
    };

    /**
     * Creates the instance on first use; synchronized so two threads cannot create two instances.
     */
    public static synchronized GPSUtils getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GPSUtils();
        }
        return sInstance;
    }

    private LocationManager manager() {
        return (LocationManager) AppApplication.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void addListener(OnLocationSuccessListener listener) {
        mListeners.add(listener);
    }

    public void removeListener(OnLocationSuccessListener listener) {
        mListeners.remove(listener);
    }

    public void initLocation() {
        try {
            LocationManager manager = manager();
            // A copy is taken so that the passive provider can be removed below.
            List<String> providers = new ArrayList<>(manager.getProviders(true));
            for (String provider : providers) {
                // Providers are tried in the order returned, and the first cached fix wins
                // whatever its age; it is delivered at once and no update is requested.
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    onLocationChanged(location);
                    return;
                }
            }
            // The passive provider only passes on fixes that others request, so it is not asked
            // for an update.
            providers.remove(LocationManager.PASSIVE_PROVIDER);
            if (providers.isEmpty()) {
                // Location is switched off: the listeners hear at once that there is no fix.
                onLocationChanged((Location) null);
            }
            for (String provider : providers) {
                // Each remaining provider is asked once, on the main looper. The first fix to
                // arrive ends the lookup for all of them, because onLocationChanged removes this
                // listener's updates.
                manager.requestSingleUpdate(provider, this, Looper.getMainLooper());
            }
            if (!providers.isEmpty()) {
                // Removing first keeps a single timer, so a repeated initLocation restarts the
                // 10-second wait instead of adding a second one.
                mHandler.removeCallbacks(mNoFix);
                mHandler.postDelayed(mNoFix, FIX_TIMEOUT_MS);
            }
        } catch (SecurityException e) {
            // Missing location permission is reported to the listeners as a null fix.
            onLocationChanged((Location) null);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        mHandler.removeCallbacks(mNoFix);
        manager().removeUpdates(this);
        // Listeners are called on a copy, so one may remove itself during the call without
        // breaking the loop; each listener must accept a null location.
        for (OnLocationSuccessListener listener : new ArrayList<>(mListeners)) {
            listener.OnLocationChange(location);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    public interface OnLocationSuccessListener {
        void OnLocationChange(Location location);
    }
}
