/*
 * Checks DetailActivity against the stub server: the rows of post 1019 and their actions, a
 * favourite toggle that requires login, and the 404 view for a missing post. Each test opens the
 * activity with an infoId extra and waits for the list to fill, since the post loads over the
 * network.
 */
package com.android.chulinet.ui.detail;

import static com.android.chulinet.AppTestSupport.click;
import static com.android.chulinet.AppTestSupport.count;
import static com.android.chulinet.AppTestSupport.idleUntil;
import static com.android.chulinet.AppTestSupport.opens;
import static com.android.chulinet.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.chulinet.AppTestSupport;
import com.android.chulinet.R;
import com.android.chulinet.basenet.RetrofitClient;
import com.android.chulinet.ui.home.viewmodel.HistoryUtils;
import com.android.chulinet.ui.login.LoginActivity;
import com.android.chulinet.ui.webview.WebviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.startServer();
    }

    private static DetailActivity open(String infoId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("infoId", infoId);
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    private static View row(DetailActivity activity, int position) {
        // Rows are fetched by adapter position after a forced layout, so rows below the screen are
        // still reachable.
        return AppTestSupport.row(activity.findViewById(R.id.rv_content), position);
    }

    @Test
    public void showsThePostRecordsTheVisitAndHandlesItsActions() {
        DetailActivity activity = open("1019");
        RecyclerView rv = activity.findViewById(R.id.rv_content);
        // header, static info, intro, show more, tags, 2 pictures, contact, 5 recommendations
        idleUntil(() -> rv.getAdapter().getItemCount() == 13);
        // The header shows its position over the picture count, 1 of 2, and hides its empty view.
        assertEquals("1/2", text(row(activity, 0).findViewById(R.id.tv_indicator)));
        assertEquals(View.GONE, row(activity, 0).findViewById(R.id.tv_empty).getVisibility());
        assertEquals("出售二手小型挖掘机 日立ZX60", text(row(activity, 1).findViewById(R.id.tv_title)));
        assertEquals(4, ((LinearLayout) row(activity, 4)).getChildCount());
        assertEquals("南京宏达机械设备有限公司", text(row(activity, 7).findViewById(R.id.tv_company)));
        // Opening a post records it at the head of the browse history.
        assertEquals("1019", HistoryUtils.getBrowse(activity).get(0).infoid);

        // Tapping show more flips its label to collapse and lifts the intro's line limit to 9999.
        click(row(activity, 3));
        assertEquals("收起", text(((LinearLayout) row(activity, 3)).getChildAt(0)));
        assertEquals(9999, ((TextView) row(activity, 2)).getMaxLines());

        // Call opens the dialer with the post's contact number instead of calling directly.
        click(activity.findViewById(R.id.btn_call));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());

        // Share goes through a system chooser.
        click(activity.findViewById(R.id.ib_share));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());

        // The notice link in the contact row opens WebviewActivity, which loads the notice page
        // under the base URL.
        Intent notice = opens(row(activity, 7).findViewById(R.id.ll_notice), WebviewActivity.class);
        WebviewActivity web = Robolectric.buildActivity(WebviewActivity.class, notice).setup().get();
        assertEquals(RetrofitClient.getBaseUrl() + "page/notice",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        // Row 8, the first recommendation, opens a different post with an id of the form 10xx.
        Intent next = opens(row(activity, 8), DetailActivity.class);
        assertTrue(next.getStringExtra("infoId").matches("10\\d\\d") && !"1019".equals(next.getStringExtra("infoId")));
    }

    @Test
    public void favouriteAsksForLoginThenTogglesOnAndOff() {
        DetailActivity activity = open("1019");
        TextView favorite = activity.findViewById(R.id.btn_favorite);
        idleUntil(() -> count(activity, R.id.rv_content) > 0);
        // Before login, tapping favourite opens LoginActivity instead of toggling.
        opens(favorite, LoginActivity.class);

        AppTestSupport.login("13800000002");
        click(favorite);
        // The state is read from the resource behind the left compound drawable: yes after the
        // first tap, no after the second. Each check waits for the server's answer.
        idleUntil(() -> shadowOf(favorite.getCompoundDrawables()[0]).getCreatedFromResId() == R.drawable.button_xiangqingye_shoucang_yes);
        click(favorite);
        idleUntil(() -> shadowOf(favorite.getCompoundDrawables()[0]).getCreatedFromResId() == R.drawable.button_xiangqingye_shoucang_no);
    }

    @Test
    public void missingPostShows404() {
        // Post 1003 is missing on the stub, so the 404 layout shows, and back finishes the
        // activity.
        DetailActivity activity = open("1003");
        idleUntil(() -> activity.findViewById(R.id.ll_404).getVisibility() == View.VISIBLE);
        click(activity.findViewById(R.id.iv_back));
        assertTrue(activity.isFinishing());
    }
}
