/*
 * Drives StartActivity through its dialogs by tapping the latest shown dialog, and through its
 * one-second countdown by advancing the main looper's clock. The stub server answers the base-data
 * requests that start at launch.
 */
package com.android.chulinet.ui.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.android.chulinet.AppTestSupport;
import com.android.chulinet.R;
import com.android.chulinet.ui.home.viewmodel.HistoryUtils;
import com.android.chulinet.utils.PreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.startServer();
    }

    private static void tap(int id) {
        // Clicks through performClick without idling, so effects that need the looper must be
        // idled for separately.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    @Test
    public void refusingTwiceFinishes() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The first cancel leads to a second prompt that back or an outside touch can't dismiss;
        // cancelling it too finishes the activity.
        tap(R.id.tv_cancel);
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
        tap(R.id.tv_cancel);
        assertTrue(start.isFinishing());
    }

    @Test
    public void theLinkReopensPrivacyThenAgreeingCountsDown321ToTheTabScreen() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        tap(R.id.tv_cancel);
        // The prompt's description holds clickable spans, and its first one reopens the privacy
        // dialog.
        TextView desc = ShadowDialog.getLatestDialog().findViewById(R.id.tv_desc);
        ((Spanned) desc.getText()).getSpans(0, desc.length(), ClickableSpan.class)[0].onClick(desc);
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy instanceof PrivacyDialog && privacy.isShowing());
        // Agreeing stores agree_privacy, which startApp sets directly to skip this dialog.
        tap(R.id.tv_confirm);
        assertTrue(PreferencesUtil.getInstance(start).getBoolean("agree_privacy", false));

        TextView time = start.findViewById(R.id.tv_time);
        // The label shows 3 first. Each further second of looper time lowers it, and no screen
        // opens while the count is 2 or 1.
        AppTestSupport.idleUntil(() -> time.getText().toString().equals(start.getString(R.string.skip_time, 3)));
        for (int i = 2; i >= 1; i--) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(start.getString(R.string.skip_time, i), time.getText().toString());
            assertNull(shadowOf(start).getNextStartedActivity());
        }
        // The third second ends the countdown: TabActivity opens and StartActivity finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppTestSupport.next(TabActivity.class);
        assertTrue(start.isFinishing());
    }

    @Test
    public void skipOpensTheTabsAtOnceAndOnlyOnce() {
        PreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).putBoolean("agree_privacy", true);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        TextView time = start.findViewById(R.id.tv_time);
        AppTestSupport.idleUntil(() -> time.getText().toString().equals(start.getString(R.string.skip_time, 3)));
        // No idling follows, yet the tab screen has already started, so skip navigates at once.
        time.performClick();
        AppTestSupport.next(TabActivity.class);
        // Five more seconds would have outlasted the countdown; no second start means the
        // countdown does not open the tabs again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void startRewritesOnlyTheBlobWhoseVersionDiffers() {
        PreferencesUtil prefs = PreferencesUtil.getInstance(RuntimeEnvironment.getApplication());
        // Home data cached at the server's version 1 stays; base data at version 0 is replaced.
        prefs.putInt("home_version", 1);
        prefs.putString("home_data", "{}");
        // startApp waits until base_version is 1, so the provinces come from base data the start
        // screen has just stored.
        AppTestSupport.startApp();
        assertEquals("{}", prefs.getString("home_data"));
        assertTrue(HistoryUtils.getBaseData(RuntimeEnvironment.getApplication()).province.size() > 0);
    }
}
