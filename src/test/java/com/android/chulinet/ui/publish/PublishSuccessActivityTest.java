/*
 * Opens PublishSuccessActivity with a hand-built PublishResult and checks its views and each
 * follow-up link in turn. A vip result with a moveto text shows both the move notice and the vip
 * options. The last link, publish again, also finishes the screen.
 */
package com.android.chulinet.ui.publish;

import static com.android.chulinet.AppTestSupport.opens;
import static com.android.chulinet.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.android.chulinet.R;
import com.android.chulinet.entity.resp.publish.PublishResult;
import com.android.chulinet.ui.detail.DetailActivity;
import com.android.chulinet.ui.home.TabActivity;
import com.android.chulinet.ui.realname.RealNameActivity;
import com.android.chulinet.ui.vip.city.CitySelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PublishSuccessActivityTest {

    private PublishSuccessActivity a;

    @Test
    public void eachFollowUpOpensItsScreen() {
        PublishResult result = new PublishResult();
        result.message = "发布成功";
        result.infoid = "1020";
        result.category = new PublishResult.Category();
        result.category.smallname = "挖掘机";
        result.moveto = "已发布到挖掘机";
        // With isvip set to 1 and a non-empty moveto, both fl_move and ll_vip_op are expected to
        // be visible.
        result.isvip = 1;
        a = Robolectric.buildActivity(PublishSuccessActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublishSuccessActivity.class).putExtra("result", result)).setup().get();
        assertEquals("挖掘机", text(a, R.id.tv_category));
        assertEquals(View.VISIBLE, a.findViewById(R.id.fl_move).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_vip_op).getVisibility());

        // Complete returns to TabActivity on tab 0.
        assertEquals(0, opens(a.findViewById(R.id.btn_complete), TabActivity.class).getIntExtra("tabIndex", -1));
        // The top link and tv_lunzhan both open CitySelectActivity and are told apart by "from": 1
        // comes with the post id and category, and 2 is used for tv_lunzhan.
        Intent top = opens(a.findViewById(R.id.tv_zhiding), CitySelectActivity.class);
        assertEquals(1, top.getIntExtra("from", 0));
        assertEquals("1020", top.getStringExtra("infoId"));
        assertEquals("挖掘机", top.getStringExtra("cate"));
        assertEquals(2, opens(a.findViewById(R.id.tv_lunzhan), CitySelectActivity.class).getIntExtra("from", 0));
        assertEquals("1020", opens(a.findViewById(R.id.tv_info), DetailActivity.class).getStringExtra("infoId"));
        // The help link opens a dialog whose real-name button starts RealNameActivity.
        a.findViewById(R.id.tv_help).performClick();
        opens(ShadowDialog.getLatestDialog().findViewById(R.id.btn_realname), RealNameActivity.class);
        // Publishing again starts a new PublishActivity and finishes this screen.
        opens(a.findViewById(R.id.tv_publish), PublishActivity.class);
        assertTrue(a.isFinishing());
    }
}
