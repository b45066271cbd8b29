package com.android.chulinet.ui.home;

import static com.android.chulinet.ui.home.HomeTestSupport.findText;
import static org.junit.Assert.*;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import com.android.chulinet.AppTestSupport;
import com.android.chulinet.R;
import com.android.chulinet.baseconfig.API;
import com.android.chulinet.basenet.RetrofitClient;
import com.android.chulinet.basenet.callback.BaseCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TabActivityTest {

    @Test
    public void tabsAndPagesStayInStepANewIntentOpensABigCategoryAndTheBadgeShowsUnread() {
        AppTestSupport.startServer();
        AppTestSupport.login("13800000003");
        // leaves an unread message
        Map<String, Object> map = new HashMap<>();
        map.put("name", "张三");
        map.put("idcard", "110101199003070038");
        boolean[] done = new boolean[1];
        Application app = RuntimeEnvironment.getApplication();
        RetrofitClient.getInstance(app).requestData(API.realnamefast, map, new BaseCallback<Object>(app) {
            @Override
            public void onSuccess(Object data) {
                done[0] = true;
            }
        });
        AppTestSupport.idleUntil(() -> done[0]);
        ActivityController<TabActivity> controller = HomeTestSupport.launchTabs();
        TabActivity tab = controller.get();
        // the tab bar's badge (mine_fragment reuses the id)
        View unread = ((View) tab.findViewById(R.id.btn_publish).getParent()).findViewById(R.id.iv_unread);
        AppTestSupport.idleUntil(() -> unread.getVisibility() == View.VISIBLE);

        RadioGroup group = tab.findViewById(R.id.rg_tab);
        ViewPager pager = tab.findViewById(R.id.vp_content);
        assertEquals(R.id.tab_home, group.getCheckedRadioButtonId());
        tab.findViewById(R.id.tab_vip).performClick();
        assertEquals(TabActivity.TAB_VIP, pager.getCurrentItem());
        pager.setCurrentItem(TabActivity.TAB_MINE);
        assertEquals(R.id.tab_mine, group.getCheckedRadioButtonId());

        View smalls = tab.findViewById(R.id.rv_cate);
        AppTestSupport.idleUntil(() -> findText(smalls, "车床") != null);
        controller.newIntent(new Intent().putExtra(TabActivity.KEY_TAB_INDEX, TabActivity.TAB_CATE).putExtra("selectedId", 3));
        assertEquals(R.id.tab_cate, group.getCheckedRadioButtonId());
        assertEquals(TabActivity.TAB_CATE, pager.getCurrentItem());
        AppTestSupport.idleUntil(() -> findText(smalls, "自卸车") != null);
        assertNull(findText(smalls, "车床"));
        // the selected big category shows its underline
        ViewGroup selected = (ViewGroup) findText(tab.findViewById(R.id.rv_big_cate), "二手车辆").getParent();
        assertEquals(View.VISIBLE, selected.getChildAt(1).getVisibility());
    }
}
