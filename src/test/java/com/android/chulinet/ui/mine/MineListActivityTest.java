/*
 * Covers the user's own list screens: MyInfoListActivity in its two modes, and MyHistoryActivity
 * for browsing history and for favourites. Each test first starts the stub server in setUp. Where
 * the server data depends on the user, it logs in a test phone number. It then opens the screen
 * through open() with one int extra and checks the intents its rows start, using
 * AppTestSupport.opens.
 */
package com.android.chulinet.ui.mine;

import static com.android.chulinet.AppTestSupport.count;
import static com.android.chulinet.AppTestSupport.idleUntil;
import static com.android.chulinet.AppTestSupport.opens;
import static com.android.chulinet.AppTestSupport.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.chulinet.AppTestSupport;
import com.android.chulinet.R;
import com.android.chulinet.baseconfig.API;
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

    /**
     * Builds the activity with a single int extra and runs it through Robolectric's full setup
     * lifecycle before returning it.
     */
    private static <T extends Activity> T open(Class<T> type, String extra, int value) {
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra(extra, value)).setup().get();
    }

    /**
     * Every screen here lists its rows in rv_list, so a position is enough to find a row.
     */
    private static View row(Activity activity, int position) {
        return AppTestSupport.row(activity.findViewById(R.id.rv_list), position);
    }

    @Test
    public void myPostsOpenDetailOrEdit() {
        AppTestSupport.login("13800000001");
        MyInfoListActivity activity = open(MyInfoListActivity.class, "from", 0);
        // For this user, mode 0 lists eight posts.
        idleUntil(() -> count(activity, R.id.rv_list) == 8);

        Intent detail = opens(row(activity, 0), DetailActivity.class);
        // The edit link inside the same row starts PublishActivity instead of the detail, and both
        // intents must name the same post.
        Intent edit = opens(row(activity, 0).findViewById(R.id.tv_edit), PublishActivity.class);
        assertEquals(detail.getStringExtra("infoId"), edit.getStringExtra("infoId"));
    }

    @Test
    public void pickingAPostForATopOpensCitySelect() {
        AppTestSupport.login("13800000002");
        // With from=1 a row starts CitySelectActivity instead, passing from=1 on together with the
        // post's id and its category name.
        MyInfoListActivity activity = open(MyInfoListActivity.class, "from", 1);
        idleUntil(() -> count(activity, R.id.rv_list) > 0);
        Intent city = opens(row(activity, 0), CitySelectActivity.class);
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
        // Post a is saved, then b, then a again. The history must still show only two rows with A
        // first, so viewing a post again replaces its old entry and puts it first.
        HistoryUtils.saveBrowse(RuntimeEnvironment.getApplication(), a);
        HistoryUtils.saveBrowse(RuntimeEnvironment.getApplication(), b);
        HistoryUtils.saveBrowse(RuntimeEnvironment.getApplication(), a);
        MyHistoryActivity history = open(MyHistoryActivity.class, "mode", 0);
        AppTestSupport.idle();
        assertEquals(2, count(history, R.id.rv_list));
        assertEquals("A", text(row(history, 0).findViewById(R.id.tv_title)));
        assertEquals("1019", opens(row(history, 0), DetailActivity.class).getStringExtra("infoId"));

        AppTestSupport.login("13800000002");
        // A one-element array lets the anonymous callbacks count replies, because a captured local
        // variable must be effectively final.
        final int[] done = new int[1];
        // Ids 1009 through 1019 inclusive make 11 favourites, one more than the 10 rows the first
        // page shows.
        for (int id = 1009; id <= 1019; id++) {
            RetrofitClient.getInstance(history).requestData(API.collect, String.valueOf(id), new BaseCallback<Object>(history) {
                @Override
                public void onSuccess(Object data) {
                    done[0]++;
                }
            });
        }
        idleUntil(() -> done[0] == 11);
        MyHistoryActivity favourites = open(MyHistoryActivity.class, "mode", 1);
        RecyclerView rv = favourites.findViewById(R.id.rv_list);
        idleUntil(() -> rv.getAdapter().getItemCount() == 10);
        // Scrolling far past the end reaches the bottom of the list, which loads the next page and
        // brings the count to 11.
        rv.scrollBy(0, 100000);
        idleUntil(() -> rv.getAdapter().getItemCount() == 11);
        // Collecting the ids in a set means any row repeated across the two pages would shrink the
        // size below 11.
        java.util.Set<String> ids = new java.util.HashSet<>();
        for (int i = 0; i < 11; i++) {
            ids.add(opens(row(favourites, i), DetailActivity.class).getStringExtra("infoId"));
        }
        assertEquals(11, ids.size()); // the second page follows the first
    }
}
