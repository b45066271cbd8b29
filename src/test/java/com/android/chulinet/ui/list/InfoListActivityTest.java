/*
 * Drives InfoListActivity's filter popups, paging, search result and nearby area choice, and
 * checks the JSON body of each list request. A JDK HttpServer on a free loopback port sits between
 * the app and the local server: setUp points RetrofitClient at it, it records bodies sent to /list
 * in order and forwards every request upstream, and tearDown restores the base url. Tests count
 * requests by position in mListRequests and pair each with the number of rows shown once it is
 * answered.
 */
package com.android.chulinet.ui.list;

import static com.android.chulinet.AppTestSupport.click;
import static com.android.chulinet.AppTestSupport.find;
import static com.android.chulinet.AppTestSupport.idle;
import static com.android.chulinet.AppTestSupport.idleUntil;
import static com.android.chulinet.AppTestSupport.popup;
import static com.android.chulinet.AppTestSupport.row;
import static com.android.chulinet.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.chulinet.AppTestSupport;
import com.android.chulinet.R;
import com.android.chulinet.basenet.RetrofitClient;
import com.android.chulinet.ui.search.SearchActivity;
import com.android.chulinet.utils.PreferencesUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import okio.Okio;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InfoListActivityTest {

    /** Bodies of the list requests, seen by a proxy in front of the stand-in. */
    private final List<String> mListRequests = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Started in setUp and stopped in tearDown.
     */
    private HttpServer mProxy;
    /**
     * The server's own base url, restored in tearDown.
     */
    private String mTarget;

    @Before
    public void setUp() throws IOException {
        // The url is kept both in a final local for the handler lambda and in the field for
        // tearDown.
        final String target = mTarget = "http://127.0.0.1:" + AppTestSupport.startServer().port() + "/";
        AppTestSupport.startApp();
        // Port 0 lets the system pick a free port; a backlog of 0 takes the system default.
        mProxy = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mProxy.createContext("/", ex -> {
            // The whole body is read first because it is both recorded and written upstream.
            byte[] body = Okio.buffer(Okio.source(ex.getRequestBody())).readByteArray();
            // Only /list bodies are recorded; other paths are forwarded but not counted.
            if (ex.getRequestURI().getPath().equals("/list")) {
                mListRequests.add(new String(body, StandardCharsets.UTF_8));
            }
            // substring(1) drops the leading slash because target already ends with one, so
            // "/list" becomes target + "list"; toString keeps any query string.
            HttpURLConnection c = (HttpURLConnection) new URL(target + ex.getRequestURI().toString().substring(1)).openConnection();
            // Every request is forwarded as a POST with its body.
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.getOutputStream().write(body);
            byte[] answer = Okio.buffer(Okio.source(c.getInputStream())).readByteArray();
            // The upstream status and exact body length are copied to the app.
            ex.sendResponseHeaders(c.getResponseCode(), answer.length);
            ex.getResponseBody().write(answer);
            ex.close();
        });
        mProxy.start();
        // From here on, the app's requests pass through the proxy.
        RetrofitClient.setBaseUrl("http://127.0.0.1:" + mProxy.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        mProxy.stop(0);
        // Restoring the base url lets later tests reach the server directly.
        RetrofitClient.setBaseUrl(mTarget);
    }

    private InfoListActivity open(int cateId) {
        // The name is always 挖掘机; every test passes 104.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InfoListActivity.class)
                .putExtra("cateId", cateId).putExtra("cateName", "挖掘机");
        return Robolectric.buildActivity(InfoListActivity.class, intent).setup().get();
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.rv_list);
    }

    /** Waits for the n-th list request and for its answer to be shown; returns the request body. */
    private String awaitList(InfoListActivity activity, int n, int rows) {
        // Three conditions must hold together: at least n requests seen, exactly `rows` items in
        // the adapter, and the latest dialog hidden. The equality check after the wait makes an
        // extra request fail; awaitList(activity, 2, 8) returns the second body.
        idleUntil(() -> mListRequests.size() >= n && list(activity).getAdapter().getItemCount() == rows
                && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(n, mListRequests.size());
        return mListRequests.get(n - 1);
    }

    private static void clickArea(int top, int sub) {
        ((ListView) ((ViewGroup) popup()).getChildAt(0)).performItemClick(null, top, 0);
        ((ListView) ((ViewGroup) popup()).getChildAt(1)).performItemClick(null, sub, 0);
        // The idle lets the reload triggered by the choice start.
        idle();
    }

    @Test
    public void eachFilterPopupSendsItsKeyAndReloadsTheList() {
        InfoListActivity activity = open(104);
        // 1 home-page promotion + the first 10 of 11 posts
        assertTrue(awaitList(activity, 1, 11).contains("\"smallid\":104"));

        click(activity.findViewById(R.id.rl_list_area));
        clickArea(3, 1); // 江苏 -> 南京 (index 0 is 全江苏)
        String request = awaitList(activity, 2, 8); // 3 promotions + more + 4 posts
        // An area pick sends its id together with areatype 1.
        assertTrue(request, request.contains("\"areaid\":3201") && request.contains("\"areatype\":1"));
        assertEquals("南京", text(activity, R.id.tv_list_area));

        click(activity.findViewById(R.id.rl_list_type));
        click(row(popup(), 1)); // 小型
        request = awaitList(activity, 3, 5);
        // Filters accumulate: the type request still carries areaid 3201 from the area pick.
        assertTrue(request, request.contains("\"type\":1") && request.contains("\"areaid\":3201"));

        click(activity.findViewById(R.id.rl_list_infotype));
        click(row(popup(), 2)); // 求购
        request = awaitList(activity, 4, 4);
        assertTrue(request, request.contains("\"infotype\":2"));

        click(activity.findViewById(R.id.rl_list_filter));
        click(popup().findViewById(R.id.cb_pic));
        // Popup choices apply only on tv_finish, and the request also carries usertype 0 and
        // oldnew 0, which were left unset.
        click(popup().findViewById(R.id.tv_finish));
        request = awaitList(activity, 5, 4);
        assertTrue(request, request.contains("\"ispic\":1") && request.contains("\"usertype\":0") && request.contains("\"oldnew\":0"));
    }

    @Test
    public void filterResetReloadsUnfiltered() {
        InfoListActivity activity = open(104);
        awaitList(activity, 1, 11);
        click(activity.findViewById(R.id.rl_list_filter));
        // Child 1 of rg_source is the 个人 choice, sent as usertype 1.
        click(((ViewGroup) popup().findViewById(R.id.rg_source)).getChildAt(1)); // 个人
        click(popup().findViewById(R.id.tv_finish));
        assertTrue(awaitList(activity, 2, 6).contains("\"usertype\":1"));

        click(activity.findViewById(R.id.rl_list_filter));
        click(popup().findViewById(R.id.tv_reset));
        // Reset brings back all 11 rows and sends usertype and ispic as 0.
        String request = awaitList(activity, 3, 11);
        assertTrue(request, request.contains("\"usertype\":0") && request.contains("\"ispic\":0"));
    }

    /** Scrolls to the end: the next page (rows in all, request n), or nothing more. */
    private void loadMore(InfoListActivity activity, int n, int rows) {
        // A scroll far past the end reaches the last row and triggers the next page.
        list(activity).scrollBy(0, 100000);
        if (rows > 0) {
            String request = awaitList(activity, n, rows);
            // A next-page request carries touch "up" and a lastid.
            assertTrue(request, request.contains("\"touch\":\"up\"") && request.contains("\"lastid\""));
        } else {
            idle();
            // With no more data, no request is sent, so the count stays at n - 1 and the footer
            // text shows.
            assertEquals(n - 1, mListRequests.size());
            assertNotNull(find(activity.findViewById(R.id.refreshLayout), "没有更多数据了"));
        }
    }

    @Test
    public void pagingContinuesAfterARefreshAndAfterAFilterChange() {
        InfoListActivity activity = open(104);
        awaitList(activity, 1, 11);
        // The first load shows 11 rows and the second page brings the total to 12; the third
        // scroll finds nothing more.
        loadMore(activity, 2, 12);
        loadMore(activity, 3, 0);

        list(activity).scrollToPosition(0);
        idle();
        // The refresh request is number 3 because the empty page sent none; having no lastid shows
        // paging restarted.
        AppTestSupport.pull(activity.findViewById(R.id.refreshLayout), true);
        assertTrue(awaitList(activity, 3, 11).indexOf("lastid") < 0);
        // Paging works again after the refresh: page two, then nothing more.
        loadMore(activity, 4, 12);
        loadMore(activity, 5, 0);

        click(activity.findViewById(R.id.rl_list_area));
        clickArea(1, 0); // 全国
        // The area change is request 5 because the last empty page sent none, and it starts again
        // from the first page.
        awaitList(activity, 5, 11);
        loadMore(activity, 6, 12);
    }

    @Test
    public void keywordFromSearchReplacesTheCategoryAndItsType() {
        InfoListActivity activity = open(104);
        awaitList(activity, 1, 11);
        click(activity.findViewById(R.id.rl_list_type));
        // The type popup fills asynchronously with the category's types, so the wait comes before
        // a row is picked.
        idleUntil(() -> ((RecyclerView) popup()).getAdapter().getItemCount() > 1); // the category's types
        click(row(popup(), 1)); // 小型
        awaitList(activity, 2, 4);
        click(activity.findViewById(R.id.rl_search_bar));
        Intent searchIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The list opens search for a result, with fromtype 1.
        assertEquals(1, searchIntent.getIntExtra("fromtype", 0));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, searchIntent).setup().get();
        click(search.findViewById(R.id.tv_search));
        // An empty search box does not finish the search screen.
        assertTrue(!search.isFinishing());
        ((EditText) search.findViewById(R.id.et_search)).setText(" 潜水艇 ");
        click(search.findViewById(R.id.tv_search));
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        Intent result = shadowOf(search).getResultIntent();
        assertEquals("潜水艇", result.getStringExtra("keyword"));

        // receiveResult hands the search answer back to the list screen.
        shadowOf(activity).receiveResult(searchIntent, Activity.RESULT_OK, result);
        // the answer names no category, so the type of 挖掘机 is dropped and the list loaded again
        String request = awaitList(activity, 4, 0);
        assertTrue(request, request.contains("\"keyword\":\"潜水艇\"") && !request.contains("smallid") && !request.contains("\"type\""));
        assertEquals("", text(activity, R.id.tv_list_type));
        // no promotion either: the empty view
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());
        assertNotNull(find(activity.findViewById(R.id.empty_view), "没有找到与“潜水艇”相关的信息"));
        assertEquals("潜水艇", text(activity, R.id.tv_list_search));
    }

    private InfoListActivity chooseNearby() {
        InfoListActivity activity = open(104);
        awaitList(activity, 1, 11);
        click(activity.findViewById(R.id.rl_list_area));
        clickArea(0, 1); // 附近 -> the second distance
        AppTestSupport.confirmPrompt();
        // The location permission is requested with code 100, which the tests below pass back to
        // onRequestPermissionsResult.
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);
        return activity;
    }

    /**
     * Both fine and coarse location, in the order passed back with the permission result.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    @Test
    public void nearbyWithPermissionWaitsForALocation() {
        InfoListActivity activity = chooseNearby();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        // The permission is granted in the shadow application, and the callback is then invoked
        // directly.
        activity.onRequestPermissionsResult(100, LOCATION, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idle();
        // Permission alone sends no list request; the list waits for a location.
        assertEquals(1, mListRequests.size());
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(32.06);
        location.setLongitude(118.79);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        // The simulated location is delivered to the location manager's listeners.
        shadowOf(manager).simulateLocation(location);
        // 3 km from 南京's centre: its 4 posts and the home page's promotion
        String request = awaitList(activity, 2, 5);
        // The nearby request carries areatype 2 and the simulated latitude.
        assertTrue(request, request.contains("\"areatype\":2") && request.contains("\"latitude\":32.06"));
    }

    @Test
    public void withoutDistancesTheFirstAreaIsTheWholeCountry() {
        PreferencesUtil prefs = PreferencesUtil.getInstance(RuntimeEnvironment.getApplication());
        JsonObject base = JsonParser.parseString(prefs.getString("base_data")).getAsJsonObject();
        // The distance key is removed from the cached base_data before launch, so the area popup
        // has no distance choices.
        base.remove("distance");
        prefs.putString("base_data", base.toString());
        InfoListActivity activity = open(104);
        awaitList(activity, 1, 11);
        click(activity.findViewById(R.id.rl_list_area));
        clickArea(0, 0); // 全国
        String request = awaitList(activity, 2, 11);
        assertTrue(request, request.contains("\"areatype\":1"));
        // Without distances, the first top entry is 全国, sent as areatype 1, and no permission is
        // asked for.
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void nearbyDeniedLoadsWithoutALocation() {
        InfoListActivity activity = chooseNearby();
        activity.onRequestPermissionsResult(100, LOCATION, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        String request = awaitList(activity, 2, 11);
        // A denied permission still loads the list with areatype 2 and all 11 rows, without
        // waiting for a location.
        assertTrue(request, request.contains("\"areatype\":2"));
    }
}
