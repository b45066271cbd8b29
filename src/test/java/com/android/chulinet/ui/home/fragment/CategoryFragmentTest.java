/*
 * Drives the category tab and the all-categories screen on a 1000dp tall configuration. It checks
 * that a big category tap replaces the small list, and that a small category tap starts
 * InfoListActivity with its id and name and records that id first in the history. Both screens
 * share one assertion helper, so the list launch and the history write are checked the same way in
 * each.
 */
package com.android.chulinet.ui.home.fragment;

import static com.android.chulinet.AppTestSupport.find;
import static com.android.chulinet.AppTestSupport.next;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.android.chulinet.AppTestSupport;
import com.android.chulinet.R;
import com.android.chulinet.ui.home.AllCategoryActivity;
import com.android.chulinet.ui.home.viewmodel.HistoryUtils;
import com.android.chulinet.ui.list.InfoListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class CategoryFragmentTest {

    /**
     * The intent returned by next must carry the tapped category as cateId and cateName, and
     * history entry 0 read back from `from` must have the same id, tying the launch and the
     * history write to one tap.
     */
    private static void assertOpensList(Activity from, int cateId, String cateName) {
        Intent list = next(InfoListActivity.class);
        assertEquals(cateId, list.getIntExtra("cateId", 0));
        assertEquals(cateName, list.getStringExtra("cateName"));
        assertEquals(cateId, HistoryUtils.getHistory(from).get(0).item.id);
    }

    @Test
    public void aBigCategoryTapLoadsItsSmallOnesAndASmallOneOpensTheList() {
        AppTestSupport.startServer();
        Activity tab = AppTestSupport.launchTabs().get();
        View smalls = tab.findViewById(R.id.rv_cate);
        AppTestSupport.idleUntil(() -> find(smalls, "车床") != null);
        ((View) find(tab.findViewById(R.id.rv_big_cate), "二手物资").getParent()).performClick();
        AppTestSupport.idleUntil(() -> find(smalls, "钢材") != null);
        // 钢材 appearing while 车床 is gone shows the small list was replaced rather than appended to.
        assertNull(find(smalls, "车床"));
        find(smalls, "钢材").performClick();
        // 钢材 is expected as id 201 in both the extra and the history.
        assertOpensList(tab, 201, "钢材");

        // all categories
        tab.findViewById(R.id.icon_all).performClick();
        // Robolectric only records started intents, so the recorded intent is replayed into a
        // freshly built AllCategoryActivity.
        Activity all = Robolectric.buildActivity(AllCategoryActivity.class, next(AllCategoryActivity.class)).setup().get();
        View content = all.findViewById(R.id.rv_content);
        // each big category's small ones arrive by their own request
        AppTestSupport.idleUntil(() -> find(content, "沙发") != null && find(content, "大巴车") != null);
        assertNotNull(find(content, "二手设备"));
        find(content, "大巴车").performClick();
        // A small category on this screen goes through the same launch and history path as on the
        // tab.
        assertOpensList(all, 303, "大巴车");
        all.findViewById(R.id.iv_back).performClick();
        // The back icon must finish the screen.
        assertTrue(all.isFinishing());
    }
}
