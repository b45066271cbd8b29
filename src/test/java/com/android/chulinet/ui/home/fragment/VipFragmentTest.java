/*
 * Checks which of the three vip panels shows: ll_unlogin when logged out, ll_not_vip for a
 * logged-in non-member, ll_vip for a member, and where each row leads. Membership is changed in
 * the server's store and then announced by posting VipInfoChangedEvent on the default EventBus;
 * the page must reload and switch panels on that event alone. openVip sets `tab` and `vip`, which
 * the helpers use, so it runs first in each test.
 */
package com.android.chulinet.ui.home.fragment;

import static com.android.chulinet.AppTestSupport.idleUntil;
import static com.android.chulinet.AppTestSupport.opens;
import static com.android.chulinet.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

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
        tab = AppTestSupport.launchTabs().get();
        vip = AppTestSupport.openTab(tab, R.id.tab_vip, TabActivity.TAB_VIP);
    }

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both read as hidden.
     */
    private boolean shows(int id) {
        return vip.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private Intent open(int id, Class<?> to) {
        return opens(vip.findViewById(id), to);
    }

    @Test
    public void loggedOutOffersLogin() {
        openVip();
        assertEquals(true, shows(R.id.ll_unlogin));
        // Exactly one panel shows when logged out.
        assertEquals(false, shows(R.id.ll_not_vip) || shows(R.id.ll_vip));
        open(R.id.tv_goto_login, LoginActivity.class);
    }

    @Test
    public void notVipShowsTheOfferAndAVipChangeShowsTheMembership() {
        AppTestSupport.login("13800000002");
        openVip();
        // The panel choice waits on the server's answer for the logged-in phone.
        idleUntil(() -> shows(R.id.ll_not_vip));
        assertEquals(false, shows(R.id.ll_unlogin) || shows(R.id.ll_vip));
        // The consult button opens the web view with the relative url "page/vip".
        assertEquals("page/vip", open(R.id.btn_consult, WebviewActivity.class).getStringExtra("url"));

        // The store is changed before the event is posted, so the reload the event triggers reads
        // member data.
        server.store().setVip("13800000002", 2, 1, 100, 3, 5, 2);
        EventBus.getDefault().post(new VipInfoChangedEvent());
        idleUntil(() -> shows(R.id.ll_vip));
        assertEquals(false, shows(R.id.ll_not_vip));
        // The member panel shows the logged-in phone number.
        assertEquals("13800000002", text(vip.findViewById(R.id.tv_phone)));
        assertEquals("2", text(vip.findViewById(R.id.tv_grade)));
        open(R.id.tv_zhiding, MyTopListActivity.class);
        open(R.id.tv_lunzhan, MyCycleListActivity.class);
        vip.findViewById(R.id.tv_consultant).performClick();
        // The dial intent is read straight from the shadow, since it is not one of the app's own
        // screens that opens can check.
        Intent dial = shadowOf(tab).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
        // The guide row opens the web view with the relative url "page/help".
        assertEquals("page/help", open(R.id.tv_guide, WebviewActivity.class).getStringExtra("url"));
    }
}
