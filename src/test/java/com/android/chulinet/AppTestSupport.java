package com.android.chulinet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.chulinet.basenet.RetrofitClient;
import com.android.chulinet.stubserver.StubServer;
import com.android.chulinet.ui.home.StartActivity;
import com.android.chulinet.ui.home.TabActivity;
import com.android.chulinet.ui.login.LoginActivity;
import com.android.chulinet.ui.realname.CompanyAuthActivity;
import com.android.chulinet.ui.realname.RealNameActivity;
import com.android.chulinet.utils.PreferencesUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * Test support: a fresh in-process backend stand-in for each test, the app pointed at it, and
 * waiting on the main looper, its clock running, for answers that arrive from the network threads;
 * the app's start, login and tabs; taps and views.
 */
public final class AppTestSupport {

    /** The seeded user that tests make VIP. */
    public static final String VIP_USER = "13800000001";

    private static StubServer sServer;

    public static StubServer startServer() {
        if (sServer != null) {
            sServer.stop();
        }
        try {
            sServer = StubServer.start(0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        RetrofitClient.setBaseUrl("http://127.0.0.1:" + sServer.port() + "/");
        return sServer;
    }

    public static void idleUntil(Callable<Boolean> condition) {
        try {
            for (int i = 0; i < 500; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                if (condition.call()) {
                    return;
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        fail("condition not met in time");
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs the user in through LoginActivity's own requests, reading the code the stand-in issued. */
    public static void login(final String mobile) {
        Context app = RuntimeEnvironment.getApplication();
        LoginActivity.request(app, mobile, null, null);
        idleUntil(() -> sServer.store().codeFor(mobile) != null);
        final boolean[] done = new boolean[1];
        LoginActivity.request(app, mobile, sServer.store().codeFor(mobile), () -> done[0] = true);
        idleUntil(() -> done[0]);
    }

    /**
     * Starts the app as a user would, privacy agreed; waits for StartActivity to cache the base
     * data, then skips the countdown. Returns the tab screen's intent.
     */
    public static Intent startApp() {
        Context app = RuntimeEnvironment.getApplication();
        PreferencesUtil.getInstance(app).putBoolean("agree_privacy", true);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        idleUntil(() -> PreferencesUtil.getInstance(app).getInt("base_version") == 1);
        click(start.findViewById(R.id.tv_time));
        return next(TabActivity.class);
    }

    public static ActivityController<TabActivity> launchTabs() {
        ActivityController<TabActivity> tabs = Robolectric.buildActivity(TabActivity.class, startApp()).setup();
        idle();
        return tabs;
    }

    /** Taps a tab's button and returns its page. */
    public static View openTab(TabActivity tab, int buttonId, int index) {
        click(tab.findViewById(buttonId));
        return tab.getSupportFragmentManager().getFragments().get(index).getView();
    }

    /** Clicks, then runs the main looper 100 ms on (ButterKnife's debounce re-enables clicks from a post). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** A finger pulling a refresh layout's list down from its top or up from its end, far enough to let go. */
    public static void pull(View layout, boolean down) {
        long t = SystemClock.uptimeMillis();
        int[][] moves = {{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, down ? 430 : 370}, {MotionEvent.ACTION_MOVE, down ? 790 : 10}, {MotionEvent.ACTION_UP, down ? 790 : 10}};
        for (int[] m : moves) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, m[0], 100, m[1], 0));
        }
    }

    public static void confirmPrompt() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
    }

    /** The screen opened last, checked to be `to`. */
    public static Intent next(Class<?> to) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(to.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Clicks and returns the screen that opened, checked to be `to`. */
    public static Intent opens(View view, Class<?> to) {
        click(view);
        return next(to);
    }

    public static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    /** The TextView under `root` showing exactly `text`, or null. */
    public static TextView find(View root, String text) {
        if (root instanceof TextView && text.equals(text(root))) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static int count(Activity a, int listId) {
        return ((RecyclerView) a.findViewById(listId)).getAdapter().getItemCount();
    }

    /** Lays a RecyclerView out tall enough for all its rows and returns row `position`. */
    public static View row(View list, int position) {
        RecyclerView rv = (RecyclerView) list;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 10000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Writes a small real PNG (the stand-in checks picture bytes). */
    public static File png(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Taps `tap`, chooses the album in the picture dialog and answers it with `file`. */
    public static void pickFromAlbum(Activity host, View tap, File file) {
        click(tap);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_choose_from_album));
        Intent album = shadowOf(host).getNextStartedActivityForResult().intent;
        shadowOf(host).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Logs in and opens the real-name screen once its status is shown. */
    public static RealNameActivity realName(String mobile) {
        login(mobile);
        RealNameActivity a = Robolectric.buildActivity(RealNameActivity.class).setup().get();
        TextView company = a.findViewById(R.id.tv_company);
        idleUntil(() -> company.length() > 0);
        return a;
    }

    /** The company form the real-name screen's company button opens. */
    public static Intent companyForm(RealNameActivity a) {
        return opens(a.findViewById(R.id.btn_company), CompanyAuthActivity.class);
    }
}
