package com.android.chulinet.ui.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.chulinet.AppTestSupport;
import com.android.chulinet.utils.PreferencesUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


/** From StartActivity (privacy agreed) to the tabs; the started intent; views by text. */
public final class HomeTestSupport {

    public static ActivityController<TabActivity> launchTabs() {
        PreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).putBoolean("agree_privacy", true);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        AppTestSupport.idleUntil(() -> shadowOf(start).peekNextStartedActivity() != null);
        ActivityController<TabActivity> tabs = Robolectric.buildActivity(TabActivity.class, next(start, TabActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return tabs;
    }

    public static Intent next(Activity from, Class<?> to) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), intent.getComponent().getClassName());
        return intent;
    }

    public static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
