/*
 * Thin wrapper over one private SharedPreferences file named chulinet; every getter and setter
 * goes straight through to it.
 */
package com.android.chulinet.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesUtil {

    private static final String PREFS_NAME = "chulinet";
    private final SharedPreferences mPreferences;

    private PreferencesUtil(Context context) {
        // The application context is used, so a wrapper made from an activity does not keep that
        // activity alive.
        mPreferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static PreferencesUtil getInstance(Context context) {
        // Each call builds a new wrapper, but all of them read and write the same file.
        return new PreferencesUtil(context);
    }

    public boolean getBoolean(String key, boolean def) {
        return mPreferences.getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        // apply() updates the in-memory values at once and writes the file in the background, so a
        // read right after sees the new value.
        mPreferences.edit().putBoolean(key, value).apply();
    }

    /**
     * A missing key reads as 0 here and as null from the one-argument getString. A key stored with
     * another type throws ClassCastException.
     */
    public int getInt(String key) {
        return mPreferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public String getString(String key) {
        return mPreferences.getString(key, null);
    }

    public String getString(String key, String def) {
        return mPreferences.getString(key, def);
    }

    public void putString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }
}
