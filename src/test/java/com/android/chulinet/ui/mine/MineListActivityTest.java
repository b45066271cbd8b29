package com.android.chulinet.ui.mine;

import static com.android.chulinet.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.chulinet.AppTestSupport;
import com.android.chulinet.R;
import com.android.chulinet.basenet.RetrofitClient;
import com.android.chulinet.basenet.callback.BaseCallback;
import com.android.chulinet.entity.resp.category.cardlist.Lists;
import com.android.chulinet.ui.detail.DetailActivity;
import com.android.chulinet.ui.home.viewmodel.HistoryUtils;
import com.android.chulinet.ui.publish.PublishActivity;
import com.android.chulinet.ui.vip.city.CitySelectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MineListActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.startServer();
    }

    private static <T extends Activity> T open(Class<T> type, String extra, int value) {
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra(extra, value)).setup().get();
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.rv_list);
    }

    /** Taps a view of row `position` and returns the screen it opened. */
    private static Intent tap(Activity activity, int position, int id) {
        RecyclerView rv = list(activity);
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View row = rv.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String title(Activity activity, int position) {
        return ((TextView) list(activity).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void myPostsOpenDetailOrEdit() {
        AppTestSupport.login("13800000001");
        MyInfoListActivity activity = open(MyInfoListActivity.class, "from", 0);
        idleUntil(() -> list(activity).getAdapter().getItemCount() == 8);

        Intent detail = tap(activity, 0, 0);
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        Intent edit = tap(activity, 0, R.id.tv_edit);
        assertEquals(PublishActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(detail.getStringExtra("infoId"), edit.getStringExtra("infoId"));
    }

    @Test
    public void pickingAPostForATopOpensCitySelect() {
        AppTestSupport.login("13800000002");
        MyInfoListActivity activity = open(MyInfoListActivity.class, "from", 1);
        idleUntil(() -> list(activity).getAdapter().getItemCount() > 0);
        Intent city = tap(activity, 0, 0);
        assertEquals(CitySelectActivity.class.getName(), city.getComponent().getClassName());
        assertEquals(1, city.getIntExtra("from", 0));
        assertEquals("1017", city.getStringExtra("infoId"));
        assertEquals("挖掘机", city.getStringExtra("cate"));
    }

    @Test
    public void historyShowsViewedPostsAndFavouritesComeFromTheServer() {
        Lists a = new Lists(), b = new Lists();
        a.infoid = "1019";
        a.title = "A";
        b.infoid = "1018";
        b.title = "B";
        HistoryUtils.saveBrowse(RuntimeEnvironment.getApplication(), a);
        HistoryUtils.saveBrowse(RuntimeEnvironment.getApplication(), b);
        HistoryUtils.saveBrowse(RuntimeEnvironment.getApplication(), a);
        MyHistoryActivity history = open(MyHistoryActivity.class, "mode", 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list(history).getAdapter().getItemCount());
        assertEquals("A", title(history, 0));
        assertEquals("1019", tap(history, 0, 0).getStringExtra("infoId"));

        AppTestSupport.login("13800000002");
        final int[] done = new int[1];
        for (int id = 1009; id <= 1019; id++) {
            RetrofitClient.getInstance(history).requestData("collect", String.valueOf(id), new BaseCallback<Object>(history) {
                @Override
                public void onSuccess(Object data) {
                    done[0]++;
                }
            });
        }
        idleUntil(() -> done[0] == 11);
        MyHistoryActivity favourites = open(MyHistoryActivity.class, "mode", 1);
        RecyclerView rv = list(favourites);
        idleUntil(() -> rv.getAdapter().getItemCount() == 10);
        rv.scrollBy(0, 100000);
        idleUntil(() -> rv.getAdapter().getItemCount() == 11);
        java.util.Set<String> ids = new java.util.HashSet<>();
        for (int i = 0; i < 11; i++) {
            ids.add(tap(favourites, i, 0).getStringExtra("infoId"));
        }
        assertEquals(11, ids.size()); // the second page follows the first
    }
}
