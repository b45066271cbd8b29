package com.android.chulinet.ui.home;

import static com.android.chulinet.ui.home.HomeTestSupport.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.android.chulinet.AppTestSupport;
import com.android.chulinet.R;
import com.android.chulinet.ui.list.InfoListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class AllCategoryActivityTest {

    @Test
    public void everyBigCategoryShowsItsSmallOnesAndOneOpensTheList() {
        AppTestSupport.startServer();
        HomeTestSupport.launchTabs();
        AllCategoryActivity all = Robolectric.buildActivity(AllCategoryActivity.class,
                new Intent().putExtra("key_from", 1)).setup().get();
        View content = all.findViewById(R.id.rv_content);
        AppTestSupport.idleUntil(() -> findText(content, "沙发") != null);
        for (String name : new String[]{"二手设备", "二手物资", "二手车辆", "办公家居", "车床", "钢材", "大巴车"}) {
            assertTrue(name, findText(content, name) != null);
        }
        findText(content, "大巴车").performClick();
        Intent list = shadowOf(all).getNextStartedActivity();
        assertEquals(InfoListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(303, list.getIntExtra("cateId", 0));
        assertEquals("大巴车", list.getStringExtra("cateName"));

        all.findViewById(R.id.iv_back).performClick();
        assertTrue(all.isFinishing());
    }
}
