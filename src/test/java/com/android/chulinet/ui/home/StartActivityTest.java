package com.android.chulinet.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.android.chulinet.R;
import com.android.chulinet.utils.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void agreedPrivacyStartsTheTabScreenWithFourPages() {
        PreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).putBoolean("agree_privacy", true);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            next = shadowOf(start).getNextStartedActivity();
        }
        assertEquals(TabActivity.class.getName(), next.getComponent().getClassName());
        TabActivity tab = Robolectric.buildActivity(TabActivity.class, next).setup().get();
        ViewPager pager = tab.findViewById(R.id.vp_content);
        assertEquals(4, pager.getAdapter().getCount());
    }
}
