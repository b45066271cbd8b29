/*
 * Tests the home page: ten history entries are saved before launch, then the 常用分类 and 热门分类 grids
 * are read by their section titles, and taps on cells, a big category and the banner are followed
 * to the screens they start. It also checks that the banner stops turning on pause and turns again
 * on resume, and that the history grid reorders after a return. A second test sets the installed
 * version name to 0.8.0 and expects an update dialog that neither back nor a close icon can
 * dismiss.
 */
package com.android.chulinet.ui.home.fragment;

import static com.android.chulinet.AppTestSupport.find;
import static com.android.chulinet.AppTestSupport.next;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.chulinet.AppTestSupport;
import com.android.chulinet.R;
import com.android.chulinet.entity.resp.CategoryItem;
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

    /**
     * Set in setUp and used as the context for history saves and the package manager shadow.
     */
    private Application app;

    @Before
    public void setUp() {
        AppTestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Finds the section title, takes its parent, and reads that parent's child 1 as the grid. Each
     * cell's text is joined with one space and trim drops the trailing one, so cells 挖掘机 and 车床
     * give "挖掘机 车床". Every grid child is cast to TextView.
     */
    private static String cells(View home, String title) {
        ViewGroup grid = (ViewGroup) ((ViewGroup) find(home, title).getParent()).getChildAt(1);
        String out = "";
        for (int i = 0; i < grid.getChildCount(); i++) {
            out += ((TextView) grid.getChildAt(i)).getText() + " ";
        }
        return out.trim();
    }

    @Test
    public void sectionsComeFromTheCacheWithTheHistoryAndCellsOpenTheirPages() {
        // Ten saves in this order, with 车床 (101) both first and last. Read from the last save
        // back, this gives 车床, 塑料颗粒, 废铜, 钢材, 叉车, 装载机, 挖掘机, 冲床, 铣床, with the earlier 车床 dropped;
        // keeping eight leaves 铣床 out of the expected row.
        String[] names = "车床 铣床 冲床 挖掘机 装载机 叉车 钢材 废铜 塑料颗粒 车床".split(" ");
        int[] ids = {101, 102, 103, 104, 105, 106, 201, 202, 203, 101};
        for (int i = 0; i < ids.length; i++) {
            CategoryItem item = new CategoryItem();
            item.id = ids[i];
            item.name = names[i];
            HistoryUtils.saveHistory(app, item);
        }
        ActivityController<TabActivity> controller = AppTestSupport.launchTabs();
        TabActivity tab = controller.get();
        ViewGroup home = tab.findViewById(R.id.rv_home);
        // most recent first, one per id, at most 8
        assertEquals("车床 塑料颗粒 废铜 钢材 叉车 装载机 挖掘机 冲床", cells(home, "常用分类"));
        // This row holds items never saved to history, such as 厢式货车, so it does not come from the
        // seeded entries.
        assertEquals("挖掘机 装载机 叉车 车床 钢材 厢式货车 办公桌椅 沙发", cells(home, "热门分类"));

        // The search is scoped to the hot section's parent, so the 挖掘机 cell in 常用分类 is not the one
        // matched.
        find((View) find(home, "热门分类").getParent(), "挖掘机").performClick();
        Intent list = next(InfoListActivity.class);
        assertEquals(104, list.getIntExtra("cateId", 0));
        assertEquals("挖掘机", list.getStringExtra("cateName"));
        // The banner is the first child of the home list's first child.
        ConvenientBanner<?> banner = (ConvenientBanner<?>) ((ViewGroup) home.getChildAt(0)).getChildAt(0);
        assertTrue(banner.isTurning());
        controller.pause();
        // Pausing the activity must stop the banner's automatic turning, and resuming must start
        // it again.
        assertFalse(banner.isTurning());
        controller.resume();
        AppTestSupport.idle();
        // The 挖掘机 tap above is now first, ahead of the former first entry 车床, so the history grid
        // is rebuilt on resume.
        assertTrue(cells(home, "常用分类").startsWith("挖掘机 车床"));

        ((View) find(home, "二手车辆").getParent()).performClick();
        Intent cate = next(TabActivity.class);
        assertEquals(TabActivity.TAB_CATE, cate.getIntExtra(TabActivity.KEY_TAB_INDEX, 0));
        // This is the same tab index and selectedId 3 that TabActivityTest delivers through
        // newIntent.
        assertEquals(3, cate.getIntExtra("selectedId", 0));

        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        // Tapping the first banner page opens the web view with a url ending in /page/vip.
        assertTrue(next(WebviewActivity.class).getStringExtra("url").endsWith("/page/vip"));
    }

    @Test
    public void theForcedUpdateDialogCannotBeClosed() {
        // below the stand-in's minimum version: "force"
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.8.0";
        AppTestSupport.launchTabs();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(View.GONE, dialog.findViewById(R.id.iv_close).getVisibility());
        dialog.onBackPressed();
        // Back is ignored, and the dialog stays showing.
        assertTrue(dialog.isShowing());
    }
}
