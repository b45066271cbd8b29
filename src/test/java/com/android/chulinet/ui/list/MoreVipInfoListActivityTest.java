/*
 * Checks the path from a category list to the full list of one place's promotions, and on to one
 * post's detail. The test opens InfoListActivity against the stub server for category 104 and city
 * 3201 and clicks the "more" row. It checks the intent that row would start, then uses that intent
 * to build MoreVipInfoListActivity, whose last row must open the detail for post 1004.
 */
package com.android.chulinet.ui.list;

import static com.android.chulinet.AppTestSupport.idleUntil;
import static com.android.chulinet.AppTestSupport.opens;
import static com.android.chulinet.AppTestSupport.row;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.android.chulinet.AppTestSupport;
import com.android.chulinet.R;
import com.android.chulinet.ui.detail.DetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoreVipInfoListActivityTest {

    @Test
    public void moreRowOpensEveryPromotionOfThePlace() {
        AppTestSupport.startServer();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InfoListActivity.class)
                .putExtra("cateId", 104).putExtra("cateName", "挖掘机").putExtra("cityId", 3201);
        InfoListActivity list = Robolectric.buildActivity(InfoListActivity.class, intent).setup().get();
        RecyclerView listRows = list.findViewById(R.id.rv_list);
        idleUntil(() -> listRows.getAdapter().getItemCount() == 8); // 3 promotions, more, 4 posts
        // Position 3 is the row right after the three promotions at 0 to 2. Its intent must pass
        // the category on as smallid and the city as placeid.
        Intent more = opens(row(listRows, 3), MoreVipInfoListActivity.class);
        assertEquals(104, more.getIntExtra("smallid", 0));
        assertEquals(3201, more.getIntExtra("placeid", 0));

        MoreVipInfoListActivity activity = Robolectric.buildActivity(MoreVipInfoListActivity.class, more).setup().get();
        RecyclerView rows = activity.findViewById(R.id.rv_list);
        // The more list holds four promotion rows, so position 3 below is the last one.
        idleUntil(() -> rows.getAdapter().getItemCount() == 4);
        assertEquals("1004", opens(row(rows, 3), DetailActivity.class).getStringExtra("infoId"));
    }
}
