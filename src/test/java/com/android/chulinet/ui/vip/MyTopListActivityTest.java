/*
 * Robolectric tests of the VIP top-placement list, its plan editor and the VIP gate. They run on a
 * screen 2000dp high, with the seeded VIP user logged in by setUp. open sets the user's remaining
 * home-page and city-page counts and waits for the six seeded rows. Helpers tap row cells, open
 * the filter popups and confirm a top. The tests cover filters that reload the list, paging across
 * a refresh, which count a top uses, deleting the last row, saving and rereading a plan, and the
 * refusal for a user who is not a VIP.
 */
package com.android.chulinet.ui.vip;

import static com.android.chulinet.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.android.chulinet.AppTestSupport;
import com.android.chulinet.R;
import com.android.chulinet.stubserver.SeedAccess;
import com.android.chulinet.stubserver.StubServer;
import com.android.chulinet.ui.mine.MyInfoListActivity;
import com.android.chulinet.ui.vip.city.CitySelectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MyTopListActivityTest {

    /**
     * A fresh server is started before each test. Tests reach its store to set the VIP counts.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
        AppTestSupport.login(VIP_USER);
    }

    /** The seeded user's six tops, newest first: 0 is 1016 on the home page, 5 a 南京 top. */
    private MyTopListActivity open(int home, int city) {
        // home and city become the counts shown in tv_used. For example, open(3, 5) shows 首页3次 /
        // 省市页5次.
        server.store().setVip(VIP_USER, 1, 1, 100, home, city, 3);
        final MyTopListActivity a = Robolectric.buildActivity(MyTopListActivity.class).setup().get();
        idleUntil(() -> count(a, R.id.rv_content) == 6);
        return a;
    }

    private static View cell(Activity a, int position, int id) {
        return row(a.findViewById(R.id.rv_content), position).findViewById(id);
    }

    /** Taps the entry with that name in the filter popup that is open. */
    private static void pick(String name) {
        View list = popup();
        // The popup list is measured and laid out at 1080 by 4000 before the search, so its rows
        // have a size and the entry can be found and clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        click(find(list, name));
    }

    private static void choose(MyTopListActivity a, int tabId, String name) {
        click(a.findViewById(tabId));
        pick(name);
    }

    private void topOnce(final MyTopListActivity a, int position, final String used) {
        // Tapping top opens a prompt, which confirmPrompt accepts. The wait ends once the header
        // shows the expected counts.
        click(cell(a, position, R.id.tv_top));
        confirmPrompt();
        idleUntil(() -> text(a, R.id.tv_used).equals(used));
    }

    @Test
    public void listShowsCountsAndItsFiltersReloadIt() throws Exception {
        final MyTopListActivity a = open(3, 5);
        assertEquals("置顶剩余：首页3次 / 省市页5次", text(a, R.id.tv_used));
        assertEquals("置顶位置：首页", text(cell(a, 0, R.id.tv_places)));
        click(a.findViewById(R.id.rl_list_cate));
        // Opening a filter gives its tab label the color color_FF6000.
        assertEquals(a.getResources().getColor(R.color.color_FF6000), ((TextView) a.findViewById(R.id.tv_list_cate)).getCurrentTextColor());

        pick("挖掘机");
        // The 挖掘机 category leaves five of the six rows. Adding the area 无锡 narrows the list to one
        // row, and the category label still reads 挖掘机, so the filters combine.
        idleUntil(() -> count(a, R.id.rv_content) == 5);
        choose(a, R.id.rl_list_area, "无锡");
        idleUntil(() -> count(a, R.id.rv_content) == 1);
        assertEquals("挖掘机", text(a, R.id.tv_list_cate));
        choose(a, R.id.rl_list_plan, "已设置计划");
        // No remaining row has a plan, so the empty view shows. Choosing 全部 must bring back the
        // visible list with its one row.
        idleUntil(() -> a.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        choose(a, R.id.rl_list_plan, "全部");
        idleUntil(() -> count(a, R.id.rv_content) == 1 && a.findViewById(R.id.rv_content).getVisibility() == View.VISIBLE);
    }

    @Test
    public void pagingContinuesAfterARefresh() {
        // A page size of 3 splits the six rows into two pages, so the count goes 3, 6, 3 after the
        // refresh and then 6 again.
        SeedAccess.pageSize(server, 3);
        server.store().setVip(VIP_USER, 1, 1, 100, 3, 5, 3);
        final MyTopListActivity a = Robolectric.buildActivity(MyTopListActivity.class).setup().get();
        View layout = a.findViewById(R.id.refreshLayout);
        idleUntil(() -> count(a, R.id.rv_content) == 3);
        pull(layout, false);
        idleUntil(() -> count(a, R.id.rv_content) == 6);
        pull(layout, true);
        idleUntil(() -> count(a, R.id.rv_content) == 3);
        pull(layout, false);
        idleUntil(() -> count(a, R.id.rv_content) == 6);
    }

    @Test
    public void topOnceDeductsCityThenHomeCountsAndRanksFirst() {
        // This sets three home-page counts and one city-page count. Row 5 is a 南京 top.
        MyTopListActivity a = open(3, 1);
        // Row 5 is not ranked first yet, so the rank change after the top can be seen.
        assertNotEquals("当前排名：第1位", text(cell(a, 5, R.id.tv_rank)));
        // The first top of the city row takes the city count from 1 to 0 and leaves the home count
        // at 3.
        topOnce(a, 5, "置顶剩余：首页3次 / 省市页0次");
        assertEquals("置顶成功", ShadowToast.getTextOfLatestToast());
        assertEquals("当前排名：第1位", text(cell(a, 5, R.id.tv_rank)));
        // No city count left: a city top is charged to the home-page count.
        topOnce(a, 5, "置顶剩余：首页2次 / 省市页0次");
        // Row 0 is the home-page top, and it takes the home count from 2 to 1.
        topOnce(a, 0, "置顶剩余：首页1次 / 省市页0次");
    }

    @Test
    public void deletingTheLastRowShowsTheEmptyViewAndAddOpensMyPosts() throws Exception {
        final MyTopListActivity a = open(3, 5);
        // 叉车 matches exactly one row, so deleting that row empties the list.
        choose(a, R.id.rl_list_cate, "叉车");
        idleUntil(() -> count(a, R.id.rv_content) == 1);
        click(cell(a, 0, R.id.tv_delete));
        confirmPrompt();
        idleUntil(() -> a.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The add icon here sends from=1, while the carousel list sends 2.
        assertEquals(1, opens(a.findViewById(R.id.iv_add), MyInfoListActivity.class).getIntExtra("from", 0));
    }

    @Test
    public void planIsEditedSavedAndShown() {
        final MyTopListActivity a = open(3, 5);
        assertEquals("置顶计划：未设置", text(cell(a, 0, R.id.tv_plan)));
        Intent edit = opens(cell(a, 0, R.id.tv_set_plan), TopPlanActivity.class);
        // Row 0 is info 1026, and its id goes to the plan editor as info_id.
        assertEquals("1026", edit.getStringExtra("info_id"));
        final TopPlanActivity plan = Robolectric.buildActivity(TopPlanActivity.class, edit).setup().get();
        ((TimePicker) plan.findViewById(R.id.tp_time)).setCurrentHour(8);
        ((TimePicker) plan.findViewById(R.id.tp_time)).setCurrentMinute(5);
        ((NumberPicker) plan.findViewById(R.id.np_days)).setValue(7);
        // Hour 8, minute 5 and 7 days are set before saving. They are shown below as 08:05,
        // zero-padded.
        click(plan.findViewById(R.id.tv_save));
        idleUntil(plan::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(plan).getResultCode());
        // The plan screen was built on its own, so its result is handed to the list through
        // receiveResult, together with the intent that opened it.
        shadowOf(a).receiveResult(edit, Activity.RESULT_OK, shadowOf(plan).getResultIntent());
        assertEquals("置顶计划：每天08:05，共7天", text(cell(a, 0, R.id.tv_plan)));
        click(cell(a, 0, R.id.tv_plan));
        // Tapping the plan text opens a dialog that gives the time and the day count on two lines.
        assertEquals("置顶时间：每天08:05\n置顶天数：7天", text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_desc)));

        TopPlanActivity again = Robolectric.buildActivity(TopPlanActivity.class, opens(cell(a, 0, R.id.tv_set_plan), TopPlanActivity.class)).setup().get();
        // Reopening the editor for the same row preselects the saved 7 days.
        assertEquals(7, ((NumberPicker) again.findViewById(R.id.np_days)).getValue());
    }

    @Test
    public void userWhoIsNotVipIsSentBackFromEveryVipScreen() {
        // This logs in a number without VIP, replacing the VIP login done in setUp.
        AppTestSupport.login("13800000003");
        Intent select = new Intent().putExtra("from", 1).putExtra("infoId", "1008");
        for (Activity a : new Activity[]{Robolectric.buildActivity(MyTopListActivity.class).setup().get(),
                Robolectric.buildActivity(MyCycleListActivity.class).setup().get(),
                Robolectric.buildActivity(CitySelectActivity.class, select).setup().get()}) {
            // Each of the three screens must close itself and show the same toast.
            idleUntil(a::isFinishing);
            assertEquals("您还不是VIP会员，开通后可使用置顶和轮展", ShadowToast.getTextOfLatestToast());
        }
    }
}
