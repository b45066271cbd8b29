/*
 * Checks, against the local server started by AppTestSupport, that the tab activity keeps its
 * radio group and view pager in step in both directions. It also checks that a new intent carrying
 * a tab index and a selectedId switches to the category tab, replaces the small categories shown,
 * and underlines the chosen big category.
 */
package com.android.chulinet.ui.home;

import static com.android.chulinet.AppTestSupport.find;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import com.android.chulinet.AppTestSupport;
import com.android.chulinet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TabActivityTest {

    @Test
    public void tabsAndPagesStayInStepAndANewIntentOpensABigCategory() {
        AppTestSupport.startServer();
        // The controller is kept, not only the activity, because newIntent is later called on it.
        ActivityController<TabActivity> controller = AppTestSupport.launchTabs();
        TabActivity tab = controller.get();

        RadioGroup group = tab.findViewById(R.id.rg_tab);
        ViewPager pager = tab.findViewById(R.id.vp_content);
        assertEquals(R.id.tab_home, group.getCheckedRadioButtonId());
        // A radio tap must move the pager, and the pager move below must check the matching radio
        // button.
        tab.findViewById(R.id.tab_vip).performClick();
        assertEquals(TabActivity.TAB_VIP, pager.getCurrentItem());
        pager.setCurrentItem(TabActivity.TAB_MINE);
        assertEquals(R.id.tab_mine, group.getCheckedRadioButtonId());

        View smalls = tab.findViewById(R.id.rv_cate);
        // Waiting until 车床 is shown proves the default small list has loaded; without this, the
        // later null check on 车床 could pass before anything was ever shown.
        AppTestSupport.idleUntil(() -> find(smalls, "车床") != null);
        controller.newIntent(new Intent().putExtra(TabActivity.KEY_TAB_INDEX, TabActivity.TAB_CATE).putExtra("selectedId", 3));
        assertEquals(R.id.tab_cate, group.getCheckedRadioButtonId());
        assertEquals(TabActivity.TAB_CATE, pager.getCurrentItem());
        AppTestSupport.idleUntil(() -> find(smalls, "自卸车") != null);
        assertNull(find(smalls, "车床"));
        // the selected big category shows its underline
        ViewGroup selected = (ViewGroup) find(tab.findViewById(R.id.rv_big_cate), "二手车辆").getParent();
        // Child 1 of the row holding the 二手车辆 label is the underline, so it must be VISIBLE for
        // the selected big category.
        assertEquals(View.VISIBLE, selected.getChildAt(1).getVisibility());
    }
}
