package com.android.chulinet.ui.home.fragment;

import static com.android.chulinet.AppTestSupport.idleUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private StubServer server;
    private ActivityController<TabActivity> tab;
    private View mine;

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
    }

    private void openMine() {
        tab = Robolectric.buildActivity(TabActivity.class).setup();
        tab.get().findViewById(R.id.tab_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        mine = tab.get().getSupportFragmentManager().getFragments().get(TabActivity.TAB_MINE).getView();
    }

    /** Taps a row and returns the screen it opened (null when none). */
    private Intent tap(int id) {
        mine.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(tab.get()).getNextStartedActivity();
        return next;
    }

    private void resume() {
        tab.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void loggedOutRowsAskForLoginAndLoggedInRowsOpenTheirScreens() {
        openMine();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_goto_login).getVisibility());
        assertNull(tap(R.id.rl_account));
        for (int id : new int[]{R.id.tv_goto_login, R.id.rl_tiezi, R.id.rl_shiming, R.id.rl_message}) {
            assertEquals(LoginActivity.class.getName(), target(tap(id)));
        }
        assertEquals(0, tap(R.id.rl_history).getIntExtra("mode", -1));
        assertEquals(1, tap(R.id.rl_collection).getIntExtra("mode", -1));
        assertEquals(SettingActivity.class.getName(), target(tap(R.id.rl_setting)));
        resume(); // back from a screen while still logged out

        AppTestSupport.login("13800000004");
        resume();
        assertEquals(View.GONE, mine.findViewById(R.id.tv_goto_login).getVisibility());
        idleUntil(() -> mine.findViewById(R.id.iv_weiguoshen).getVisibility() == View.VISIBLE);
        assertEquals(AccountManagerActivity.class.getName(), target(tap(R.id.rl_account)));
        assertEquals(MyInfoListActivity.class.getName(), target(tap(R.id.rl_tiezi)));
        assertEquals(RealNameActivity.class.getName(), target(tap(R.id.rl_shiming)));
        assertEquals(MessageListActivity.class.getName(), target(tap(R.id.rl_message)));
    }

    @Test
    public void chosenAvatarIsUploadedAndShownFromTheServer() throws Exception {
        AppTestSupport.login("13800000002");
        openMine();
        idleUntil(() -> "".equals(Account.getInstance().getAvatar()));
        File png = new File(tab.get().getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertNull(tap(R.id.iv_avatar));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_choose_from_album).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent album = shadowOf(tab.get()).getNextStartedActivityForResult().intent;
        shadowOf(tab.get()).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));

        idleUntil(() -> !Account.getInstance().getAvatar().isEmpty());
        String url = Account.getInstance().getAvatar();
        assertTrue(url, url.startsWith("http://127.0.0.1:" + server.port() + "/files/"));
        byte[] served = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute().body().bytes();
        assertArrayEquals(Files.readAllBytes(png.toPath()), served);
    }

    @Test
    public void loggingOutShowsTheTabLoggedOut() {
        AppTestSupport.login("13800000002");
        openMine();
        Intent intent = tap(R.id.rl_account);
        ActivityController<AccountManagerActivity> account = Robolectric.buildActivity(AccountManagerActivity.class, intent).setup();
        assertEquals("手机号：13800000002", ((TextView) account.get().findViewById(R.id.tv_phone)).getText().toString());
        account.get().findViewById(R.id.btn_logout).performClick();
        assertTrue(account.get().isFinishing());
        assertFalse(Account.getInstance().isLogin());
        resume();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_goto_login).getVisibility());
    }

    @Test
    public void readingMessagesClearsTheBadge() {
        AppTestSupport.login("13800000003");
        Map<String, Object> params = new HashMap<>();
        params.put("name", "张三");
        params.put("idcard", "110101199003070038");
        final boolean[] done = new boolean[1];
        RetrofitClient.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).requestData(API.realnamefast, params,
                new BaseCallback<CommonResp>(org.robolectric.RuntimeEnvironment.getApplication()) {
                    @Override
                    public void onSuccess(CommonResp data) {
                        done[0] = true;
                    }
                });
        idleUntil(() -> done[0]);
        openMine();
        resume(); // the first answer may come before the mine page's view exists
        View badge = tab.get().findViewById(R.id.iv_unread);
        idleUntil(() -> badge.getVisibility() == View.VISIBLE && mine.findViewById(R.id.iv_unread).getVisibility() == View.VISIBLE);

        MessageListActivity list = Robolectric.buildActivity(MessageListActivity.class, tap(R.id.rl_message)).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_list);
        idleUntil(() -> rv.getAdapter().getItemCount() == 1);
        resume();
        idleUntil(() -> badge.getVisibility() == View.GONE && mine.findViewById(R.id.iv_unread).getVisibility() == View.GONE);
    }
}
