/*
 * Keeps the signed-in user's token, mobile number and avatar in the preferences store, behind a
 * lazily built singleton. Each getter and setter looks the store up anew through AppApplication's
 * static context, so nothing is cached in memory and the class works only once that context is
 * set. Login state comes from the token alone: a non-empty token counts as signed in.
 */
package com.android.chulinet;

import android.text.TextUtils;

import com.android.chulinet.utils.PreferencesUtil;

/**
 * The logged-in user: token, mobile and avatar, kept in preferences. The token travels on every
 * request (see RetrofitClient).
 */
public class Account {

    private static final String SP_KEY_TOKEN = "account_token";
    private static final String SP_KEY_MOBILE = "account_mobile";
    private static final String SP_KEY_AVATAR = "account_avatar";

    private static Account sInstance;

    public static synchronized Account getInstance() {
        if (sInstance == null) {
            sInstance = new Account();
        }
        return sInstance;
    }

    private PreferencesUtil prefs() {
        return PreferencesUtil.getInstance(AppApplication.getContext());
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    public String getToken() {
        return prefs().getString(SP_KEY_TOKEN);
    }

    public String getMobile() {
        return prefs().getString(SP_KEY_MOBILE, "");
    }

    public String getAvatar() {
        return prefs().getString(SP_KEY_AVATAR);
    }

    public void updateCurrentAvatar(String avatar) {
        prefs().putString(SP_KEY_AVATAR, avatar);
    }

    public void login(String token, String mobile, String avatar) {
        prefs().putString(SP_KEY_TOKEN, token);
        prefs().putString(SP_KEY_MOBILE, mobile);
        prefs().putString(SP_KEY_AVATAR, avatar);
    }

    /**
     * Goes through login so the token, mobile and avatar keys are always overwritten together.
     */
    public void logout() {
        login(null, null, null);
    }
}
