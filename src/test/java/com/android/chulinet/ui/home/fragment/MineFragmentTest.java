/*
 * Exercises the mine tab logged out and logged in, the avatar upload, and the unread badges. setUp
 * starts the local server; a test may log a phone number in through AppTestSupport, then calls
 * openMine, which sets `tab` and `mine` for the other helpers, so it must come first.
 * Account.getInstance is read directly to follow login and avatar state. Returning from another
 * screen is modelled by pausing and resuming the tab controller and then idling, which lets the
 * page refresh before the next check.
 */
package com.android.chulinet.ui.home.fragment;

import static com.android.chulinet.AppTestSupport.click;
import static com.android.chulinet.AppTestSupport.idleUntil;
import static com.android.chulinet.AppTestSupport.opens;
import static com.android.chulinet.AppTestSupport.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.chulinet.Account;
import com.android.chulinet.AppTestSupport;
import com.android.chulinet.R;
import com.android.chulinet.baseconfig.API;
import com.android.chulinet.basenet.RetrofitClient;
import com.android.chulinet.basenet.callback.BaseCallback;
import com.android.chulinet.entity.resp.CommonResp;
import com.android.chulinet.stubserver.StubServer;
import com.android.chulinet.ui.home.TabActivity;
import com.android.chulinet.ui.login.LoginActivity;
import com.android.chulinet.ui.mine.AccountManagerActivity;
import com.android.chulinet.ui.mine.MessageListActivity;
import com.android.chulinet.ui.mine.MyHistoryActivity;
import com.android.chulinet.ui.mine.MyInfoListActivity;
import com.android.chulinet.ui.mine.SettingActivity;
import com.android.chulinet.ui.realname.RealNameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /**
     * Kept so the expected avatar url can be built from the server's port.
     */
    private StubServer server;
    /**
     * The controller, not the activity, so resume can drive the lifecycle.
     */
    private ActivityController<TabActivity> tab;
    /**
     * The mine page's view, as returned by openTab for the mine tab.
     */
    private View mine;

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
    }

    private void openMine() {
        tab = AppTestSupport.launchTabs();
        mine = AppTestSupport.openTab(tab.get(), R.id.tab_mine, TabActivity.TAB_MINE);
    }

    /** Taps a row and returns the screen it opened, checked to be `to`. */
    private Intent open(int id, Class<?> to) {
        return opens(mine.findViewById(id), to);
    }

    /**
     * The idle after pause and resume lets requests sent on resume be answered before the caller
     * asserts.
     */
    private void resume() {
        tab.pause().resume();
        AppTestSupport.idle();
    }

    @Test
    public void loggedOutRowsAskForLoginAndLoggedInRowsOpenTheirScreens() {
        openMine();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_goto_login).getVisibility());
        click(mine.findViewById(R.id.rl_account));
        // While logged out, the account row starts nothing at all, unlike the rows below, which
        // start LoginActivity.
        assertNull(shadowOf(tab.get()).getNextStartedActivity());
        for (int id : new int[]{R.id.tv_goto_login, R.id.rl_tiezi, R.id.rl_shiming, R.id.rl_message}) {
            open(id, LoginActivity.class);
        }
        // History and collection share MyHistoryActivity and differ only by mode 0 and 1; the
        // default of -1 makes a missing extra fail.
        assertEquals(0, open(R.id.rl_history, MyHistoryActivity.class).getIntExtra("mode", -1));
        assertEquals(1, open(R.id.rl_collection, MyHistoryActivity.class).getIntExtra("mode", -1));
        open(R.id.rl_setting, SettingActivity.class);
        resume(); // back from a screen while still logged out

        // Logging in after the page exists is picked up only on the following resume, which is why
        // tv_goto_login is checked after it.
        AppTestSupport.login("13800000004");
        resume();
        assertEquals(View.GONE, mine.findViewById(R.id.tv_goto_login).getVisibility());
        // The wait covers the server's answer for the logged-in user before the rows are tapped.
        idleUntil(() -> mine.findViewById(R.id.iv_weiguoshen).getVisibility() == View.VISIBLE);
        open(R.id.rl_account, AccountManagerActivity.class);
        open(R.id.rl_tiezi, MyInfoListActivity.class);
        open(R.id.rl_shiming, RealNameActivity.class);
        open(R.id.rl_message, MessageListActivity.class);
    }

    @Test
    public void chosenAvatarIsUploadedAndShownFromTheServer() throws Exception {
        AppTestSupport.login("13800000002");
        openMine();
        // Waiting until the loaded account reports an empty avatar means the later non-empty check
        // can only be met by the upload.
        idleUntil(() -> "".equals(Account.getInstance().getAvatar()));
        File png = AppTestSupport.png(new File(tab.get().getCacheDir(), "avatar.png"));
        AppTestSupport.pickFromAlbum(tab.get(), mine.findViewById(R.id.iv_avatar), png);
        // The first started activity is the album picker and is discarded here.
        shadowOf(tab.get()).getNextStartedActivity(); // the album
        assertNull(shadowOf(tab.get()).getNextStartedActivity()); // the avatar tap itself opens no screen

        idleUntil(() -> !Account.getInstance().getAvatar().isEmpty());
        String url = Account.getInstance().getAvatar();
        // The url is also the assertion message, so a failure shows what was stored.
        assertTrue(url, url.startsWith("http://127.0.0.1:" + server.port() + "/files/"));
        // Downloading with a separate OkHttpClient and comparing bytes with the file shows the
        // server kept exactly what was uploaded.
        byte[] served = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute().body().bytes();
        assertArrayEquals(Files.readAllBytes(png.toPath()), served);
    }

    /** A quick real-name check leaves an unread message. */
    private static void leaveUnreadMessage() {
        Map<String, Object> params = new HashMap<>();
        params.put("name", "张三");
        params.put("idcard", "110101199003070038");
        // A one-element array lets the anonymous callback set the flag, since captured locals must
        // be effectively final.
        final boolean[] done = new boolean[1];
        Application app = RuntimeEnvironment.getApplication();
        // The request goes through the app's own RetrofitClient, so it reaches the same server the
        // tab uses.
        RetrofitClient.getInstance(app).requestData(API.realnamefast, params, new BaseCallback<CommonResp>(app) {
            @Override
            public void onSuccess(CommonResp data) {
                done[0] = true;
            }
        });
        // The wait ends only once onSuccess has run.
        idleUntil(() -> done[0]);
    }

    /**
     * Waits for every answer in flight, then until the tab bar's badge (the mine page reuses the id,
     * and the pager comes first) and the mine page's dot have `visibility`.
     */
    private void awaitBadges(int visibility) {
        // runningCallsCount is OkHttp's count of calls still executing; waiting for zero means no
        // late answer can flip a badge after the check.
        idleUntil(() -> RetrofitClient.getInstance(tab.get()).getHttpClient().dispatcher().runningCallsCount() == 0);
        // Searching from the parent of btn_publish confines the lookup to the tab bar's iv_unread.
        View badge = ((View) tab.get().findViewById(R.id.btn_publish).getParent()).findViewById(R.id.iv_unread);
        // Both badges must reach the same visibility before the wait ends.
        idleUntil(() -> badge.getVisibility() == visibility && mine.findViewById(R.id.iv_unread).getVisibility() == visibility);
    }

    @Test
    public void loggingOutShowsTheTabLoggedOut() {
        AppTestSupport.login("13800000003");
        leaveUnreadMessage();
        openMine();
        resume(); // the first answer may come before the mine page's view exists
        awaitBadges(View.VISIBLE);
        ActivityController<AccountManagerActivity> account = Robolectric.buildActivity(AccountManagerActivity.class,
                open(R.id.rl_account, AccountManagerActivity.class)).setup();
        assertEquals("手机号：13800000003", text(account.get().findViewById(R.id.tv_phone)));
        account.get().findViewById(R.id.btn_logout).performClick();
        assertTrue(account.get().isFinishing());
        // Logout finishes the account screen and clears the shared Account.
        assertFalse(Account.getInstance().isLogin());
        resume();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_goto_login).getVisibility());
        // After logout, both badges must go back to GONE.
        awaitBadges(View.GONE);
    }

    @Test
    public void unreadMessagesShowTheBadgesAndReadingThemClearsThem() {
        AppTestSupport.login("13800000003");
        leaveUnreadMessage();
        openMine();
        resume(); // the first answer may come before the mine page's view exists
        awaitBadges(View.VISIBLE);

        MessageListActivity list = Robolectric.buildActivity(MessageListActivity.class, open(R.id.rl_message, MessageListActivity.class)).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_list);
        // Once the list shows its single message, the resume below must clear both badges.
        idleUntil(() -> rv.getAdapter().getItemCount() == 1);
        resume();
        awaitBadges(View.GONE);
    }
}
