/*
 * Robolectric tests of the city picker for placing an info, run on a screen 2000dp high. The
 * picker is opened with from=1 for a top or from=2 for the carousel, plus an info id. open waits
 * until the city grid lists 首页. The tests then pick cities by label, check the selected strip and
 * the toasts, confirm, and check which list screen follows.
 */
package com.android.chulinet.ui.vip.city;

import static com.android.chulinet.AppTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.android.chulinet.AppTestSupport;
import com.android.chulinet.R;
import com.android.chulinet.stubserver.StubServer;
import com.android.chulinet.ui.vip.MyCycleListActivity;
import com.android.chulinet.ui.vip.MyTopListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CitySelectActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
        AppTestSupport.login(VIP_USER);
    }

    private CitySelectActivity open(int from, String infoId) {
        Intent intent = new Intent().putExtra("from", from).putExtra("infoId", infoId);
        final CitySelectActivity a = Robolectric.buildActivity(CitySelectActivity.class, intent).setup().get();
        idleUntil(() -> find(a.findViewById(R.id.rv_city), "首页") != null);
        return a;
    }

    private static void pick(CitySelectActivity a, String city) {
        click(find(a.findViewById(R.id.rv_city), city));
    }

    @Test
    public void topPlacesStopAtTheCountsLeftAndAreSubmitted() {
        // This allows one home-page top and one city-page top. 首页 and 南京 fit, and 杭州 is refused.
        server.store().setVip(VIP_USER, 1, 1, 100, 1, 1, 0);
        CitySelectActivity a = open(1, "1008");
        pick(a, "首页");
        pick(a, "南京");
        pick(a, "杭州");
        assertEquals("无剩余置顶次数", ShadowToast.getTextOfLatestToast());
        assertEquals(2, count(a, R.id.rv_selected));
        // Deleting row 0 (首页) leaves 南京 as the only selected entry.
        click(row(a.findViewById(R.id.rv_selected), 0).findViewById(R.id.iv_delete));
        assertEquals(1, count(a, R.id.rv_selected));
        assertEquals("南京", text(row(a.findViewById(R.id.rv_selected), 0).findViewById(R.id.tv_title)));
        // deleting the last one empties the grid
        click(row(a.findViewById(R.id.rv_selected), 0).findViewById(R.id.iv_delete));
        assertEquals(0, count(a, R.id.rv_selected));
        // Once the strip is empty, picking a city works again.
        pick(a, "南京");
        assertEquals(1, count(a, R.id.rv_selected));
        click(a.findViewById(R.id.tv_confirm));
        idleUntil(a::isFinishing);
        assertEquals("置顶成功", ShadowToast.getTextOfLatestToast());
        next(MyTopListActivity.class);
    }

    @Test
    public void carouselCitiesInUseAreMarkedAndNoFreeSlotRefuses() {
        // This gives one carousel slot, which the pick of 无锡 then uses.
        server.store().setVip(VIP_USER, 1, 1, 100, 0, 0, 1);
        CitySelectActivity a = open(2, "1007");
        pick(a, "无锡");
        click(a.findViewById(R.id.tv_confirm));
        idleUntil(a::isFinishing);
        assertEquals("轮展设置成功", ShadowToast.getTextOfLatestToast());
        next(MyCycleListActivity.class);

        a = open(2, "1007");
        // The label's parent is the grid cell. Its tv_cycle marker shows that 无锡 is already used
        // in the carousel.
        View wuxi = (View) find(a.findViewById(R.id.rv_city), "无锡").getParent();
        assertEquals(View.VISIBLE, wuxi.findViewById(R.id.tv_cycle).getVisibility());
        pick(a, "南京");
        // The only slot is taken, so any further city is refused.
        assertEquals("已达最大轮展数量", ShadowToast.getTextOfLatestToast());
    }
}
