package com.android.chulinet.ui.home.fragment;

import static com.android.chulinet.ui.home.HomeTestSupport.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.chulinet.AppTestSupport;
import com.android.chulinet.R;
import com.android.chulinet.entity.resp.CategoryItem;
import com.android.chulinet.ui.home.HomeTestSupport;
import com.android.chulinet.ui.home.TabActivity;
import com.android.chulinet.ui.home.viewmodel.HistoryUtils;
import com.android.chulinet.ui.list.InfoListActivity;
import com.android.chulinet.ui.webview.WebviewActivity;
import com.bigkoo.convenientbanner.ConvenientBanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class HomeFragmentTest {

    @Before
    public void setUp() {
        AppTestSupport.startServer();
    }

    private static RecyclerView grid(View home, String title) {
        return (RecyclerView) ((ViewGroup) findText(home, title).getParent()).getChildAt(1);
    }

    private static String cell(RecyclerView grid, int i) {
        return ((TextView) grid.getChildAt(i)).getText().toString();
    }

    @Test
    public void sectionsComeFromTheCacheWithTheHistoryAndCellsOpenTheirPages() {
        Application app = RuntimeEnvironment.getApplication();
        String[] names = {"车床", "铣床", "冲床", "挖掘机", "装载机", "叉车", "钢材", "废铜", "塑料颗粒", "车床"};
        int[] ids = {101, 102, 103, 104, 105, 106, 201, 202, 203, 101};
        for (int i = 0; i < ids.length; i++) {
            CategoryItem item = new CategoryItem();
            item.id = ids[i];
            item.name = names[i];
            HistoryUtils.saveHistory(app, item);
        }
        ActivityController<TabActivity> controller = HomeTestSupport.launchTabs();
        TabActivity tab = controller.get();
        View home = tab.findViewById(R.id.rv_home);
        // most recent first, one per id, at most 8
        RecyclerView saved = grid(home, "常用分类");
        assertEquals(8, saved.getChildCount());
        String[] expected = {"车床", "塑料颗粒", "废铜", "钢材", "叉车", "装载机", "挖掘机", "冲床"};
        for (int i = 0; i < 8; i++) {
            assertEquals(expected[i], cell(saved, i));
        }

        RecyclerView hot = grid(home, "热门分类");
        assertEquals("挖掘机", cell(hot, 0));
        hot.getChildAt(0).performClick();
        Intent list = shadowOf(tab).getNextStartedActivity();
        assertEquals(InfoListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(104, list.getIntExtra("cateId", 0));
        assertEquals("挖掘机", list.getStringExtra("cateName"));
        ConvenientBanner<?> banner = (ConvenientBanner<?>) ((ViewGroup) ((ViewGroup) home).getChildAt(0)).getChildAt(0);
        assertTrue(banner.isTurning());
        controller.pause();
        assertFalse(banner.isTurning());
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("挖掘机", cell(grid(home, "常用分类"), 0));

        ((View) findText(home, "二手车辆").getParent()).performClick();
        Intent cate = shadowOf(tab).getNextStartedActivity();
        assertEquals(TabActivity.class.getName(), cate.getComponent().getClassName());
        assertEquals(TabActivity.TAB_CATE, cate.getIntExtra(TabActivity.KEY_TAB_INDEX, 0));
        assertEquals(3, cate.getIntExtra("selectedId", 0));

        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        Intent web = shadowOf(tab).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("/page/vip"));
    }

    @Test
    public void theForcedUpdateDialogCannotBeClosed() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.8.0";
        HomeTestSupport.launchTabs();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(View.GONE, dialog.findViewById(R.id.iv_close).getVisibility());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }
}
