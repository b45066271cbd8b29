package com.android.chulinet.ui.home.fragment;

import static com.android.chulinet.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.chulinet.AppTestSupport;
import com.android.chulinet.R;
import com.android.chulinet.stubserver.StubServer;
import com.android.chulinet.ui.home.TabActivity;
import com.android.chulinet.ui.login.LoginActivity;
import com.android.chulinet.ui.vip.MyCycleListActivity;
import com.android.chulinet.ui.vip.MyTopListActivity;
import com.android.chulinet.ui.vip.VipInfoChangedEvent;
import com.android.chulinet.ui.webview.WebviewActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VipFragmentTest {

    private StubServer server;
    private TabActivity tab;
    private View vip;

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
    }

    private void openVip() {
        tab = Robolectric.buildActivity(TabActivity.class).setup().get();
        tab.findViewById(R.id.tab_vip).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        vip = tab.getSupportFragmentManager().getFragments().get(TabActivity.TAB_VIP).getView();
    }

    private boolean shows(int id) {
        return vip.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private Intent tap(int id) {
        vip.findViewById(id).performClick();
        return shadowOf(tab).getNextStartedActivity();
    }

    @Test
    public void loggedOutOffersLogin() {
        openVip();
        assertEquals(true, shows(R.id.ll_unlogin));
        assertEquals(false, shows(R.id.ll_not_vip) || shows(R.id.ll_vip));
        assertEquals(LoginActivity.class.getName(), tap(R.id.tv_goto_login).getComponent().getClassName());
    }

    @Test
    public void notVipShowsTheOfferAndAVipChangeShowsTheMembership() {
        AppTestSupport.login("13800000002");
        openVip();
        idleUntil(() -> shows(R.id.ll_not_vip));
        assertEquals(false, shows(R.id.ll_unlogin) || shows(R.id.ll_vip));
        Intent page = tap(R.id.btn_consult);
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("page/vip", page.getStringExtra("url"));

        server.store().setVip("13800000002", 2, 1, 100, 3, 5, 2);
        EventBus.getDefault().post(new VipInfoChangedEvent());
        idleUntil(() -> shows(R.id.ll_vip));
        assertEquals(false, shows(R.id.ll_not_vip));
        assertEquals("13800000002", ((TextView) vip.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("2", ((TextView) vip.findViewById(R.id.tv_grade)).getText().toString());
        assertEquals(MyTopListActivity.class.getName(), tap(R.id.tv_zhiding).getComponent().getClassName());
        assertEquals(MyCycleListActivity.class.getName(), tap(R.id.tv_lunzhan).getComponent().getClassName());
        Intent dial = tap(R.id.tv_consultant);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
        assertEquals("page/help", tap(R.id.tv_guide).getStringExtra("url"));
    }
}
