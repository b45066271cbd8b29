package com.android.chulinet.ui.home.fragment;

import static com.android.chulinet.ui.home.HomeTestSupport.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.android.chulinet.AppTestSupport;
import com.android.chulinet.R;
import com.android.chulinet.ui.home.AllCategoryActivity;
import com.android.chulinet.ui.home.HomeTestSupport;
import com.android.chulinet.ui.home.TabActivity;
import com.android.chulinet.ui.home.viewmodel.HistoryUtils;
import com.android.chulinet.ui.list.InfoListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentTest {

    @Before
    public void setUp() {
        AppTestSupport.startServer();
    }

    @Test
    public void aBigCategoryTapLoadsItsSmallOnesAndASmallOneOpensTheList() {
        TabActivity tab = HomeTestSupport.launchTabs().get();
        View smalls = tab.findViewById(R.id.rv_cate);
        AppTestSupport.idleUntil(() -> findText(smalls, "车床") != null);
        ((View) findText(tab.findViewById(R.id.rv_big_cate), "二手物资").getParent()).performClick();
        AppTestSupport.idleUntil(() -> findText(smalls, "钢材") != null);
        assertNull(findText(smalls, "车床"));

        findText(smalls, "钢材").performClick();
        Intent list = shadowOf(tab).getNextStartedActivity();
        assertEquals(InfoListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(201, list.getIntExtra("cateId", 0));
        assertEquals("钢材", list.getStringExtra("cateName"));
        assertEquals(201, HistoryUtils.getHistory(tab).get(0).item.id);

        tab.findViewById(R.id.icon_all).performClick();
        Intent all = shadowOf(tab).getNextStartedActivity();
        assertEquals(AllCategoryActivity.class.getName(), all.getComponent().getClassName());
        assertEquals(1, all.getIntExtra("key_from", 0));
    }
}
