/*
 * Robolectric tests of the VIP carousel list on a screen 2000dp high. openWithTwo makes the seeded
 * user a VIP with three carousel slots. It then adds info 1007 in two places through the app's own
 * RetrofitClient and calls onNewIntent with a blank intent when that succeeds. The wait that
 * follows ends once the header reports two of three slots used. The tests then delete a row, open
 * the add screen and page through the list.
 */
package com.android.chulinet.ui.vip;

import static com.android.chulinet.AppTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.android.chulinet.AppTestSupport;
import com.android.chulinet.R;
import com.android.chulinet.baseconfig.API;
import com.android.chulinet.basenet.RetrofitClient;
import com.android.chulinet.basenet.callback.BaseCallback;
import com.android.chulinet.entity.resp.CommonResp;
import com.android.chulinet.stubserver.SeedAccess;
import com.android.chulinet.stubserver.StubServer;
import com.android.chulinet.ui.mine.MyInfoListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MyCycleListActivityTest {

    /** The list once 1007 is shown in 南京 and 无锡, with three slots. */
    private static MyCycleListActivity openWithTwo(StubServer server) {
        // The last argument, 3, is the slot total that the header text reports as 共3个轮展位.
        server.store().setVip(VIP_USER, 1, 1, 100, 0, 0, 3);
        AppTestSupport.login(VIP_USER);
        final MyCycleListActivity a = Robolectric.buildActivity(MyCycleListActivity.class).setup().get();
        Map<String, Object> params = new HashMap<>();
        params.put("infoid", "1007");
        params.put("places", Arrays.asList(3201, 3202));
        RetrofitClient.getInstance(a).requestData(API.cycleAdd, params, new BaseCallback<CommonResp>(a) {
            @Override
            public void onSuccess(CommonResp data) {
                // The activity is expected to reload on this call. The wait below confirms it by
                // the header text.
                a.onNewIntent(new Intent());
            }
        });
        idleUntil(() -> text(a, R.id.tv_used).equals("共3个轮展位：已使用2个 / 还剩1个"));
        return a;
    }

    @Test
    public void listShowsItsSlotCountsAndDeleteFreesOne() {
        final MyCycleListActivity a = openWithTwo(AppTestSupport.startServer());
        assertEquals(2, count(a, R.id.rv_content));
        assertEquals("轮展城市：无锡", text(row(a.findViewById(R.id.rv_content), 0).findViewById(R.id.tv_city)));
        // Deleting row 0 (无锡) leaves 南京 and frees one slot, so 1 used and 2 left.
        click(row(a.findViewById(R.id.rv_content), 0).findViewById(R.id.tv_delete));
        confirmPrompt();
        idleUntil(() -> text(a, R.id.tv_used).equals("共3个轮展位：已使用1个 / 还剩2个"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("轮展城市：南京", text(row(a.findViewById(R.id.rv_content), 0).findViewById(R.id.tv_city)));

        // The add button opens MyInfoListActivity with from=2. The top list sends 1 for the same
        // extra.
        assertEquals(2, opens(a.findViewById(R.id.tv_add), MyInfoListActivity.class).getIntExtra("from", 0));
    }

    @Test
    public void pagingContinuesAfterARefresh() {
        StubServer server = AppTestSupport.startServer();
        // With one row per page, the two entries take two pages.
        SeedAccess.pageSize(server, 1);
        MyCycleListActivity a = openWithTwo(server);
        View layout = a.findViewById(R.id.refreshLayout);
        // A pull with false loads the next page, and a pull with true refreshes back to the first
        // page. The counts 2, 1, 2 show that paging starts over from page one after a refresh.
        pull(layout, false);
        idleUntil(() -> count(a, R.id.rv_content) == 2);
        pull(layout, true);
        idleUntil(() -> count(a, R.id.rv_content) == 1);
        pull(layout, false);
        idleUntil(() -> count(a, R.id.rv_content) == 2);
    }
}
