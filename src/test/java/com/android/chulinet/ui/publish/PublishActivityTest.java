/*
 * Drives PublishActivity against the stub server: the form is filled through its real views, then
 * posted. The title and the logged-in user that each test sets up decide which dialog or screen
 * follows the post. open() stores the activity in field a, which the tap, type, cell and result
 * helpers then read. fill() enters every field and, when mInOrder is set, first checks each
 * refusal. postSucceeds() and succeeded() return the PublishResult handed to
 * PublishSuccessActivity. tieGet() reads a post back from the server to check what was stored.
 */
package com.android.chulinet.ui.publish;

import static com.android.chulinet.AppTestSupport.click;
import static com.android.chulinet.AppTestSupport.idle;
import static com.android.chulinet.AppTestSupport.next;
import static com.android.chulinet.AppTestSupport.png;
import static com.android.chulinet.AppTestSupport.popup;
import static com.android.chulinet.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.chulinet.Account;
import com.android.chulinet.AppTestSupport;
import com.android.chulinet.R;
import com.android.chulinet.baseconfig.API;
import com.android.chulinet.basenet.RetrofitClient;
import com.android.chulinet.basenet.callback.BaseCallback;
import com.android.chulinet.entity.resp.publish.InfoModel;
import com.android.chulinet.entity.resp.publish.PublishResult;
import com.android.chulinet.ui.common.PromptDialog;
import com.android.chulinet.ui.realname.RealNameActivity;
import com.android.chulinet.ui.webview.WebviewActivity;
import com.android.chulinet.stubserver.StubServer;
import com.android.chulinet.utils.UrlConst;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PublishActivityTest {

    private static final String TITLE = "出售日立挖掘机一台";
    private final Context app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private PublishActivity a;
    /** Whether fill checks that posting before each field is refused with that field's message, in order. */
    private boolean mInOrder;

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
        AppTestSupport.startApp();
    }

    private PublishActivity open(String infoId) {
        // A null infoId opens an empty form; a post id opens that post for editing, as the edit
        // test shows.
        return a = Robolectric.buildActivity(PublishActivity.class, new Intent(app, PublishActivity.class).putExtra("infoId", infoId)).setup().get();
    }

    private void tap(int id) {
        click(a.findViewById(id));
    }

    /** Types into a field and leaves it, waiting for the server check to accept (hint hidden) or refuse (red hint). */
    private TextView type(int id, int hintId, String text) {
        EditText e = a.findViewById(id);
        TextView hint = a.findViewById(hintId);
        e.setText(text);
        // Focusing and then unfocusing the field makes the activity see it being left, which
        // starts the server check the wait below depends on.
        a.onFocusChange(e, true);
        a.onFocusChange(e, false);
        AppTestSupport.idleUntil(() -> hint.getVisibility() == View.GONE || hint.getCurrentTextColor() == Color.RED);
        return hint;
    }

    /**
     * Clicks a popup list item by position without a view, then idles so the choice takes effect
     * before the next step reads it.
     */
    private static void pick(View content, int listId, int position) {
        ((ListView) content.findViewById(listId)).performItemClick(null, position, 0);
        idle();
    }

    private void refused(String toast) {
        tap(R.id.btn_post);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Does nothing unless mInOrder is set, so the other tests can reuse fill without posting
     * early.
     */
    private void before(String toast) {
        if (mInOrder) {
            refused(toast);
        }
    }

    /** Fills the form, each field after the check of its refusal (mInOrder). */
    private void fill(String title) {
        // With mInOrder, each of the nine before() calls posts once with the form as filled so
        // far. The toasts therefore also pin the order in which the activity validates its fields.
        before("请选择供求类型");
        ((RadioButton) a.<RadioGroup>findViewById(R.id.rg_infotype).getChildAt(0)).setChecked(true);
        before("请输入标题");
        type(R.id.et_title, R.id.tv_title_hint, title);
        before("请输入描述");
        type(R.id.et_desc, R.id.tv_desc_hint, "车况良好，手续齐全，随时看车。");
        before("请输入价格");
        type(R.id.et_price, R.id.tv_price_hint, "150000");
        before("请选择交易地点");
        a.<RadioButton>findViewById(R.id.rb_dealarea_1).setChecked(true);
        before("请选择成色");
        tap(R.id.tv_oldnew);
        pick(popup(), R.id.lv_left, 1);
        before("请选择所在地");
        tap(R.id.tv_area);
        // The location permission has not been granted at this point, and tapping the area first
        // shows a dialog. Its cancel button still leads on to the area popup, where left position
        // 1 and right position 0 give the city asserted next.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        pick(popup(), R.id.lv_left, 1);
        pick(popup(), R.id.lv_right, 0);
        assertEquals("南京", text(a, R.id.tv_area));
        before("请选择信息有效期");
        tap(R.id.tv_expire_time);
        pick(popup(), R.id.lv_left, 2);
        before("请填写手机号");
        type(R.id.et_phone, R.id.tv_phone_hint, "13800000001");
    }

    private PublishResult postSucceeds() {
        tap(R.id.btn_post);
        return succeeded();
    }

    /** The result the success screen is opened with. */
    private PublishResult succeeded() {
        // A successful post finishes the activity and starts PublishSuccessActivity with the
        // result as the "result" extra, which next() reads back.
        AppTestSupport.idleUntil(() -> a.isFinishing());
        return (PublishResult) next(PublishSuccessActivity.class).getSerializableExtra("result");
    }

    private Dialog dialogAfterPost() {
        tap(R.id.btn_post);
        // BaseActivity's loading dialog shows while the post is on its way.
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Requests the post through the app's own client and idles until the callback fills the
     * one-element array, so the call returns the stored post to the test directly.
     */
    private InfoModel tieGet(String infoId) {
        final InfoModel[] info = new InfoModel[1];
        RetrofitClient.getInstance(app).requestData(API.tieGet, infoId, new BaseCallback<InfoModel>(app) {
            @Override
            public void onSuccess(InfoModel data) {
                info[0] = data;
            }
        });
        AppTestSupport.idleUntil(() -> info[0] != null);
        return info[0];
    }

    /**
     * Creates and binds a new holder for the position instead of finding the attached one. The
     * cell then shows the adapter's data even if that row was never laid out.
     */
    private PublishPicAdapter.PicHolder cell(int position) {
        RecyclerView rv = a.findViewById(R.id.rv_pics);
        PublishPicAdapter adapter = (PublishPicAdapter) rv.getAdapter();
        PublishPicAdapter.PicHolder holder = adapter.createViewHolder(rv, 0);
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void fullPostWithTwoPicturesReachesTheSuccessScreen() throws Exception {
        AppTestSupport.login("13800000001");
        open(null);
        mInOrder = true;
        fill(TITLE);
        // The album from the add link, then the camera from the grid's add cell.
        AppTestSupport.pickFromAlbum(a, a.findViewById(R.id.tv_add_pic), png(new File(app.getFilesDir(), "a.png")));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // With one picture in the grid, position 1 is the add cell. Clicking it opens the picker
        // dialog, whose take-picture entry starts the camera for a result.
        click(cell(1).itemView);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_picture));
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Robolectric's camera writes no file, so the test writes a PNG under cacheDir/pictures
        // with the output Uri's file name before delivering RESULT_OK.
        png(new File(app.getCacheDir(), "pictures/" + output.getLastPathSegment()));
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(2, a.selectList.size());
        PublishPicAdapter adapter = (PublishPicAdapter) a.<RecyclerView>findViewById(R.id.rv_pics).getAdapter();
        // Both uploads must have returned an image id before the post is made; the stored post is
        // then expected to hold exactly these two pictures.
        AppTestSupport.idleUntil(() -> adapter.getImageId(a.selectList.get(0).media.getRealPath()) != null
                && adapter.getImageId(a.selectList.get(1).media.getRealPath()) != null);

        PublishResult result = postSucceeds();
        assertEquals("挖掘机", result.category.smallname);
        assertEquals(2, tieGet(result.infoid).pics.size());
    }

    @Test
    public void picturesStopAtNineAndARejectedOneShowsItsFailure() throws Exception {
        open(null);
        // A .png file that holds plain text, so its upload fails: the cell shows the failure
        // status and the picture gets no image id.
        File text = new File(app.getFilesDir(), "x.png");
        try (FileOutputStream out = new FileOutputStream(text)) {
            out.write("not a picture".getBytes());
        }
        a.onActivityResult(PublishSelectDialog.REQUEST_CHOOSE_PICTURE, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(text)));
        PublishPicAdapter adapter = (PublishPicAdapter) a.<RecyclerView>findViewById(R.id.rv_pics).getAdapter();
        AppTestSupport.idleUntil(() -> "上传失败".contentEquals(cell(0).tvStatus.getText()));
        assertNull(adapter.getImageId(a.selectList.get(0).media.getRealPath()));
        // Positions 1 to 8 add eight more pictures, bringing the total to nine, the limit.
        for (int i = 1; i < 9; i++) {
            a.onActivityResult(PublishSelectDialog.REQUEST_CHOOSE_PICTURE, Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(png(new File(app.getFilesDir(), i + ".png")))));
        }
        assertEquals(9, adapter.getItemCount());
        // every upload answered, so no answer lands after the test
        AppTestSupport.idleUntil(() -> a.selectList.stream().skip(1).allMatch(m -> adapter.getImageId(m.media.getRealPath()) != null));
        // At the limit, addPic only toasts. The latest dialog staying the same shows that no
        // picker dialog was opened.
        Dialog before = ShadowDialog.getLatestDialog();
        a.addPic();
        assertEquals("最多只能上传9张图片", ShadowToast.getTextOfLatestToast());
        assertEquals(before, ShadowDialog.getLatestDialog());
        // Deleting the failed picture leaves eight. The grid still reports nine items, the extra
        // one being the add cell that the first test clicks at position 1 after one picture.
        click(cell(0).ivDelete);
        assertEquals(8, a.selectList.size());
        assertEquals(9, adapter.getItemCount());
    }

    @Test
    public void loginCodeShowsTheLoginDialogAndTheResendGoesThrough() {
        open(null);
        fill(TITLE);
        // With no one logged in, the post brings up LoginDialog. Sending a code makes the stub
        // store one for the form's phone, and logging in with it resends the post, reaches the
        // success screen and logs the account in.
        Dialog login = dialogAfterPost();
        assertTrue(login instanceof LoginDialog);
        click(login.findViewById(R.id.btn_code));
        AppTestSupport.idleUntil(() -> server.store().codeFor("13800000001") != null);
        login.<EditText>findViewById(R.id.et_code).setText(server.store().codeFor("13800000001"));
        click(login.findViewById(R.id.btn_login));
        assertEquals("挖掘机", succeeded().category.smallname);
        assertFalse(login.isShowing());
        assertTrue(Account.getInstance().isLogin());
        assertEquals("13800000001", Account.getInstance().getMobile());
    }

    @Test
    public void realnameCodeShowsQuickRealnameWhoseSuccessResends() {
        AppTestSupport.login("13800000003");
        open(null);
        fill(TITLE);
        Dialog dialog = dialogAfterPost();
        // The account is 13800000003, but the dialog shows 13800000001, the phone typed into the
        // form.
        assertTrue(dialog instanceof QuickRealnameDialog);
        assertEquals("13800000001", text(dialog.findViewById(R.id.tv_phone)));
        TextView intro = dialog.findViewById(R.id.tv_intro);
        ((Spanned) intro.getText()).getSpans(0, intro.length(), ClickableSpan.class)[0].onClick(intro);
        assertEquals(UrlConst.URL_PUBLISH_CREDIT, next(WebviewActivity.class).getStringExtra("url"));
        click(dialog.findViewById(R.id.tv_other));
        assertFalse(dialog.isShowing());
        next(RealNameActivity.class);

        // Posting again shows the dialog anew. Filling in a name and an id card number and
        // confirming resends the post through to success.
        dialog = dialogAfterPost();
        dialog.<EditText>findViewById(R.id.et_name).setText("张三");
        dialog.<EditText>findViewById(R.id.et_card).setText("110101199003070038");
        click(dialog.findViewById(R.id.btn_sure));
        assertEquals("挖掘机", succeeded().category.smallname);
    }

    @Test
    public void categoryCodeFillAsksForTheProductName() {
        AppTestSupport.login("13800000001");
        open(null);
        fill("九成新设备低价处理");
        // For this title the reply asks what is being sold. The typed product name is sent back
        // with the post, and the result carries both the category and a non-empty moveto.
        Dialog dialog = dialogAfterPost();
        assertEquals("您出售的是？", text(dialog.findViewById(R.id.tv_title)));
        dialog.<EditText>findViewById(R.id.et_cate).setText("挖土机");
        click(dialog.findViewById(R.id.btn_sure));
        PublishResult result = succeeded();
        assertEquals("挖掘机", result.category.smallname);
        assertFalse(result.moveto.isEmpty());
    }

    @Test
    public void categoryCodeChooseOpensThePickerWhoseChoiceIsResent() {
        AppTestSupport.login("13800000001");
        open(null);
        fill("出售挖掘机和装载机各一台");
        tap(R.id.btn_post);
        Intent[] started = new Intent[1];
        // The activity may start other screens for a result first, so the wait drains them and
        // keeps the first intent that carries a "result" extra. A missing intent, or one without
        // that extra, leaves any earlier match in place.
        AppTestSupport.idleUntil(() -> {
            ShadowActivity.IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
            started[0] = next != null && next.intent.hasExtra("result") ? next.intent : started[0];
            return started[0] != null;
        });
        Intent intent = started[0];
        PublishCategoryActivity picker = Robolectric.buildActivity(PublishCategoryActivity.class, intent).setup().get();
        // Picking left position 1 finishes the picker with RESULT_OK. Its result intent is fed
        // back to a, which resends the post with the chosen category.
        pick(picker.getWindow().getDecorView(), R.id.lv_left, 1);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(a).receiveResult(intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("装载机", succeeded().category.smallname);
    }

    @Test
    public void alertCodeShowsTheFailureDialog() {
        AppTestSupport.login("13800000001");
        open(null);
        fill("高仿挖掘机出售一台");
        // This post is refused with a failure dialog that names the banned word from the title.
        // After confirming, retyping a plain title lets the same form post successfully.
        Dialog dialog = dialogAfterPost();
        assertTrue(dialog instanceof PublishFailureDialog);
        assertTrue(text(dialog.findViewById(R.id.tv_desc)).contains("高仿"));
        click(dialog.findViewById(R.id.tv_confirm));
        assertFalse(dialog.isShowing());
        type(R.id.et_title, R.id.tv_title_hint, TITLE);
        assertEquals("挖掘机", postSucceeds().category.smallname);
    }

    @Test
    public void aFieldRefusedByTheServerShowsTheRedHintAndIsNotSent() {
        open(null);
        ((RadioButton) a.<RadioGroup>findViewById(R.id.rg_infotype).getChildAt(0)).setChecked(true);
        // The server refuses the title because it contains QQ text, so the hint stays visible in
        // red and shows the server's message.
        TextView hint = type(R.id.et_title, R.id.tv_title_hint, "出售挖掘机 QQ 12345678");
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals("禁止填写QQ号码", text(hint));
        assertEquals(Color.RED, hint.getCurrentTextColor());
        // A title the server refused counts as missing, so posting stops at the title's prompt.
        refused("请输入标题");
    }

    @Test
    public void editModeLoadsThePostAndSavesItWithTheSameNumber() {
        AppTestSupport.login("13800000001");
        open("1019");
        EditText title = a.findViewById(R.id.et_title);
        // Edit mode loads the post asynchronously, so the test waits for the title to fill in
        // before checking it.
        AppTestSupport.idleUntil(() -> title.length() > 0);
        assertEquals("出售二手小型挖掘机 日立ZX60", title.getText().toString());
        assertEquals("保存", text(a, R.id.btn_post));
        // In edit mode the phone field is locked, and the save below keeps both the post id 1019
        // and the stored mobile.
        assertFalse(a.findViewById(R.id.et_phone).isEnabled());
        assertEquals(3, a.<RecyclerView>findViewById(R.id.rv_pics).getAdapter().getItemCount());
        type(R.id.et_title, R.id.tv_title_hint, "出售二手小型挖掘机 可分期");
        tap(R.id.btn_post);
        AppTestSupport.idleUntil(() -> a.isFinishing());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        InfoModel info = tieGet("1019");
        assertEquals("出售二手小型挖掘机 可分期", info.title);
        assertEquals(2, info.pics.size());
        assertEquals("13800000001", info.mobile);
    }

    @Test
    public void withLocationTheAreaPickerOffersTheLocatedCityPostedWithItsProvince() {
        AppTestSupport.login("13800000001");
        open(null);
        fill(TITLE);
        // Permissions are granted only after fill, whose area pick went through the dialog. A GPS
        // fix is then simulated before the area is tapped.
        shadowOf((Application) app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(31.31);
        location.setLongitude(120.6);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(location);
        tap(R.id.tv_area);
        TextView located = popup().findViewById(R.id.tv_location);
        // The located-city line fills in once the fix is handled. Clicking it sets the area
        // directly, and the stored post gets the city id together with its province id.
        AppTestSupport.idleUntil(() -> text(located).equals("定位城市：苏州"));
        click(located);
        assertEquals("苏州", text(a, R.id.tv_area));
        JsonObject place = tieGet(postSucceeds().infoid).place;
        assertEquals(32, place.get("provid").getAsInt()); // 江苏
        assertEquals(3205, place.get("cityid").getAsInt());
    }

    @Test
    public void withLocationOffOrNoFixTheAreaPickerStillOpens() {
        open(null);
        shadowOf((Application) app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // With location off, the failure text shows at once and the cities can still be picked by
        // hand.
        shadowOf(lm).setLocationEnabled(false);
        tap(R.id.tv_area);
        TextView located = popup().findViewById(R.id.tv_location);
        assertEquals("定位失败，请选择所在地", text(located));
        pick(popup(), R.id.lv_left, 1);
        pick(popup(), R.id.lv_right, 0);
        // location on, but no fix comes: the picker opens when the wait is over
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        tap(R.id.tv_area);
        // With location on but no fix, the popup is held back at first. After 10 s it shows in the
        // locating state, and after 10 s more it falls back to the failure text. The line checked
        // is the view found on the first opening, so its text changing shows the same popup
        // content is reused.
        PopupWindow picker = shadowOf((Application) app).getLatestPopupWindow();
        assertFalse(picker.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(picker.isShowing());
        assertEquals("正在定位…", text(located));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("定位失败，请选择所在地", text(located));
    }

    @Test
    public void leavingAsksOnlyWhenSomethingWasEntered() {
        open(null);
        // An untouched form finishes on back straight away, without asking.
        a.onBackPressed();
        assertTrue(a.isFinishing());
        open(null);
        type(R.id.et_title, R.id.tv_title_hint, TITLE);
        a.onBackPressed();
        // Once a title is typed, back shows a PromptDialog. Cancelling keeps the screen open;
        // confirming through AppTestSupport.confirmPrompt finishes it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PromptDialog);
        click(dialog.findViewById(R.id.tv_cancel));
        assertFalse(a.isFinishing());
        a.onBackPressed();
        AppTestSupport.confirmPrompt();
        assertTrue(a.isFinishing());
    }
}
