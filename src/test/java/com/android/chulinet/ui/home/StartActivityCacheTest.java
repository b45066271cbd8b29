package com.android.chulinet.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.chulinet.AppTestSupport;
import com.android.chulinet.ui.home.viewmodel.HistoryUtils;
import com.android.chulinet.utils.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartActivityCacheTest {

    @Test
    public void startRewritesOnlyTheBlobWhoseVersionDiffers() {
        AppTestSupport.startServer();
        final PreferencesUtil prefs = PreferencesUtil.getInstance(RuntimeEnvironment.getApplication());
        prefs.putBoolean("agree_privacy", true);
        // Home data cached at the server's version 1 stays; base data at version 0 is replaced.
        prefs.putInt("home_version", 1);
        prefs.putString("home_data", "{}");
        Robolectric.buildActivity(StartActivity.class).setup();
        AppTestSupport.idleUntil(() -> prefs.getInt("base_version") == 1);
        assertEquals("{}", prefs.getString("home_data"));
        assertTrue(HistoryUtils.getBaseData(RuntimeEnvironment.getApplication()).province.size() > 0);
    }
}
