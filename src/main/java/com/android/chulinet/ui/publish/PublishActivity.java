/*
 * Collects the fields of a listing, either a new post or an edit of an existing one, and sends
 * them to the server. Every choice ends up in the shared map postParam: radio selections are read
 * into it when the post button is pressed, popup picks and server-verified text fields are written
 * as they happen, and uploaded image ids are joined into it last. isValidParams then gates the
 * request, and realPost sends it to one of two endpoints depending on isEdit. Server error codes
 * can open login, real-name or category dialogs, and each of those calls realPost again with the
 * same map. Photos come from two lists: mPics holds pictures already on the server, and the
 * inherited selectList holds local ones, which onUpload queues for upload.
 */
package com.android.chulinet.ui.publish;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.chulinet.R;
import com.android.chulinet.baseconfig.API;
import com.android.chulinet.basenet.RetrofitClient;
import com.android.chulinet.basenet.callback.BaseCallback;
import com.android.chulinet.entity.resp.CommonIdName;
import com.android.chulinet.entity.resp.CommonResp;
import com.android.chulinet.entity.resp.home.basedata.BaseData;
import com.android.chulinet.entity.resp.home.basedata.CityItem;
import com.android.chulinet.entity.resp.other.location.LocationCity;
import com.android.chulinet.entity.resp.publish.BasePicModel;
import com.android.chulinet.entity.resp.publish.InfoModel;
import com.android.chulinet.entity.resp.publish.NetPic;
import com.android.chulinet.entity.resp.publish.PublishResult;
import com.android.chulinet.entity.resp.publish.UpLoadImageModel;
import com.android.chulinet.entity.resp.publish.UploadImageStatus;
import com.android.chulinet.ui.common.CommonPopupWindow;
import com.android.chulinet.ui.common.PromptDialog;
import com.android.chulinet.ui.home.viewmodel.HistoryUtils;
import com.android.chulinet.ui.publish.view.PublishAreaView;
import com.android.chulinet.ui.publish.view.PublishTypeSelectView;
import com.android.chulinet.ui.webview.WebviewActivity;
import com.android.chulinet.utils.GPSUtils;
import com.android.chulinet.utils.PreferencesUtil;
import com.android.chulinet.utils.ScreenUtils;
import com.android.chulinet.utils.UrlConst;
import com.android.chulinet.utils.Utils;
import com.android.chulinet.utils.permissions.PermissionsUtils;
import com.android.chulinet.utils.upload.UploadFileListTask;
import com.android.chulinet.utils.upload.UploadRequest;
import com.android.chulinet.utils.upload.UploadSeqGenerator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 发帖页面
 */

public class PublishActivity extends PublishPicActivity implements View.OnFocusChangeListener, View.OnTouchListener, PermissionsUtils.PermissionCallbacks {
    /**
     * Request code for the category screen; onActivityResult uses it to tell that screen's result
     * apart and resend with the chosen category.
     */
    private static final int REQUEST_CODE_CATE = 1;
    /**
     * Request code for the location permission request; both onRequestPermissionsResult and the
     * granted and denied callbacks check it.
     */
    private static final int REQ_CODE_PERMISSION = 100;

    /**
     * Both location permissions are checked and requested together as one set.
     */
    private static final String[] PERMISSION_LOCATION = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
    };

    @BindView(R.id.activity_publish_rootview)
    LinearLayout rootView;
    @BindView(R.id.rg_infotype)
    RadioGroup rgInfotype;
    @BindView(R.id.tv_add_pic)
    TextView tvAddPic;
    @BindView(R.id.rv_pics)
    RecyclerView rvSelectPic;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_oldnew)
    TextView tvOldnew;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.rg_dealarea)
    RadioGroup rgDealarea;
    @BindView(R.id.tv_expire_time)
    TextView tvExpire;
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_title_hint)
    TextView tvTitleHint;
    @BindView(R.id.tv_desc_hint)
    TextView tvDescHint;
    @BindView(R.id.tv_contact_hint)
    TextView tvContactHint;
    @BindView(R.id.tv_phone_hint)
    TextView tvPhoneHint;
    @BindView(R.id.tv_price_hint)
    TextView tvPriceHint;
    @BindView(R.id.cb_no_price)
    CheckBox cbNoPrice;
    @BindView(R.id.scrollview)
    ScrollView scrollView;

    /**
     * Shows server and local pictures in one grid, and keeps each local path's upload status and
     * image id, which addImageIds reads back at post time.
     */
    private PublishPicAdapter mAdapter;
    /**
     * Created and started lazily on the first onUpload call, then reused for every later batch.
     */
    private UploadFileListTask uploadTask;

    /**
     * Cached base data read once in onCreate; it feeds the info-type buttons and the condition,
     * expiry and area popups, and may be null.
     */
    private BaseData baseData;
    /**
     * Each popup and its view are built on first use and then reused, so the data they show is
     * fixed when they are first built.
     */
    private CommonPopupWindow areaPopup;
    private PublishAreaView areaView;
    private CommonPopupWindow qualityPopup;
    private PublishTypeSelectView typeview;
    private CommonPopupWindow expirePopup;
    private PublishTypeSelectView expireview;

    private Context mContext;

    /**
     * The request body, keyed by server field name; back() also uses whether it is empty to decide
     * whether to ask before leaving.
     */
    private Map<String, Object> postParam = new HashMap<>();
    /**
     * Holds the most recent location listener so it can be removed when a new request starts and
     * in onDestroy.
     */
    private GPSUtils.OnLocationSuccessListener locationListener;

    /**
     * Set only in fillInfo, so it turns true only after the edited post's data has loaded; until
     * then a post goes to the create endpoint.
     */
    private boolean isEdit = false;

    /**
     * Id of the post being edited, taken from the server response rather than from the intent; it
     * is passed to the modify endpoint.
     */
    private String infoId;

    /**
     * Pictures already stored on the server; fillInfo replaces the list and its non-empty ids come
     * first in the pics parameter.
     */
    private List<NetPic> mPics = new ArrayList<>();

    /**
     * Builds the form in four steps: type buttons from base data, input listeners and limits, the
     * picture grid, saved contact defaults, and finally edit mode when the intent carries an
     * infoId.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish);

        mContext = this;

        ButterKnife.bind(this);

        // 1. 初始化数据
        baseData = HistoryUtils.getBaseData(this);

        List<CommonIdName> infoTypes = new ArrayList<>();
        if (baseData != null && baseData.infotype != null && baseData.infotype.size() > 0) {
            infoTypes.addAll(baseData.infotype);
            // The first base-data info type is dropped before the buttons are built; every other
            // entry becomes a radio button.
            infoTypes.remove(0);
        }

        if (infoTypes.size() > 0) {
            for (int i = 0; i < infoTypes.size(); i++) {
                CommonIdName infotype = infoTypes.get(i);
                RadioButton radioButton = (RadioButton) LayoutInflater.from(PublishActivity.this).inflate(R.layout.activity_publish_item, null, false);
                radioButton.setText(infotype.name);
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(ScreenUtils.dpToPxInt(PublishActivity.this, 10), 0, 0, 0);
                radioButton.setLayoutParams(params);
                // The tag holds the type id; checkInfoType sends it as infotype and fillInfo
                // matches it against the loaded post's type.
                radioButton.setTag(infotype.id);
                rgInfotype.addView(radioButton);
            }
        }

        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Utils.hideKeyboard(rootView);
                // Returning false lets the scroll view keep handling the touch, so hiding the
                // keyboard does not stop it scrolling.
                return false;
            }
        });

        // Lets the long description field scroll inside the outer scroll view; see onTouch.
        etDesc.setOnTouchListener(this);

        // These upper limits match the hints (35 title, 500 description, 5 contact characters);
        // the lower limits and content rules are left to the server check in checkValue.
        etTitle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(35)});
        etDesc.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});

        etContact.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});

        etTitle.setOnFocusChangeListener(this);
        etDesc.setOnFocusChangeListener(this);
        etPrice.setOnFocusChangeListener(this);
        etContact.setOnFocusChangeListener(this);
        etPhone.setOnFocusChangeListener(this);

        // When the keyboard closes, the focused field loses focus, which triggers
        // onFocusChange(false) and with it the server check of that field's value.
        SoftKeyBoardListener.setListener(PublishActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

            @Override
            public void keyBoardHide(int height) {
                if (etTitle != null && etTitle.hasFocus()) {
                    etTitle.clearFocus();
                }
                if (etDesc != null && etDesc.hasFocus()) {
                    etDesc.clearFocus();
                }
                if (etPrice != null && etPrice.hasFocus()) {
                    etPrice.clearFocus();
                }
                if (etContact != null && etContact.hasFocus()) {
                    etContact.clearFocus();
                }
                if (etPhone != null && etPhone.hasFocus()) {
                    etPhone.clearFocus();
                }
            }

            @Override
            public void keyBoardShow(int h) {
            }
        });

        cbNoPrice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Utils.hideKeyboard(rootView);
                // Checking the box stores price 0 at once, with no server check. Unchecking
                // removes the price, so a typed price counts again only after it passes
                // checkValue.
                if (isChecked) {
                    postParam.put("price", 0);
                    etPrice.setText("");
                    tvPriceHint.setVisibility(View.GONE);
                    if (etPrice.hasFocus()) {
                        etPrice.clearFocus();
                    }
                } else {
                    postParam.remove("price");
                }
            }
        });

        // 2. 选择图片
        // 初始化图片控件
        rvSelectPic.setLayoutManager(new GridLayoutManager(PublishActivity.this, 5));
        rvSelectPic.setHasFixedSize(true);
        mAdapter = new PublishPicAdapter(PublishActivity.this);
        mAdapter.setListener(new PublishPicAdapter.OnClickListener() {
            @Override
            public void onClickAdd() {
                // The number of server pictures is passed, presumably so the picker can limit how
                // many local ones may be added.
                choosePic(mPics.size());
            }

            @Override
            public void onDelete(boolean isLocal, BasePicModel model) {
                // Local pictures are removed from the inherited selectList and server pictures
                // from mPics; updatePics then rebuilds the grid from both lists.
                if (isLocal) {
                    selectList.remove(model);
                } else {
                    mPics.remove(model);
                }
                updatePics();
            }
        });
        rvSelectPic.setAdapter(mAdapter);

        // 3. 填充默认的联系人，联系电话
        String contact = PreferencesUtil.getInstance(PublishActivity.this).getString("publish_name", "");
        // Saved defaults go straight into postParam, so a returning user's contact and phone count
        // without a new check. Because they fill postParam, back() then asks before leaving even
        // if nothing was typed.
        if (!TextUtils.isEmpty(contact)) {
            postParam.put("linkman", contact);
            etContact.setText(contact);
        }
        String phone = PreferencesUtil.getInstance(PublishActivity.this).getString("publish_mobile", "");
        if (!TextUtils.isEmpty(phone)) {
            postParam.put("mobile", phone);
            etPhone.setText(phone);
        }

        // 4. 是否编辑模式？
        if (getIntent() != null) {
            // This local infoId only triggers loading; the field of the same name is set later
            // from the response in fillInfo.
            String infoId = getIntent().getStringExtra("infoId");
            if (!TextUtils.isEmpty(infoId)) {
                TextView tvTitle = findViewById(R.id.tv_title);
                tvTitle.setText("修改信息");
                Button btnPublish = findViewById(R.id.btn_post);
                btnPublish.setText("保存");
                getInfo(infoId);
            }
        }
    }

    /**
     * Loads the post to edit; the form is filled only on success, so isEdit stays false if the
     * request fails.
     */
    private void getInfo(String infoId) {
        RetrofitClient.getInstance(PublishActivity.this).requestData(API.tieGet, infoId, new BaseCallback<InfoModel>(PublishActivity.this) {
            @Override
            public void onSuccess(InfoModel data) {
                fillInfo(data);
            }
        });
    }

    /**
     * Copies the loaded post into both the widgets and postParam, so saving without changes
     * resends the stored values without checking them again.
     */
    private void fillInfo(InfoModel data) {
        infoId = data.infoid;
        isEdit = true;

        mPics = new ArrayList<>();
        mPics.addAll(data.pics);
        updatePics();

        int infotype = data.infotype;
        for (int i = 0; i < rgInfotype.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) rgInfotype.getChildAt(i);
            if (((int) radioButton.getTag()) == infotype) {
                radioButton.setChecked(true);
                break;
            }
        }
        postParam.put("infotype", data.infotype);

        etTitle.setText(data.title);
        postParam.put("title", data.title);
        etDesc.setText(data.intro);
        postParam.put("intro", data.intro);

        if (data.price > 0) {
            etPrice.setText(String.valueOf(data.price));
        } else if (data.price == 0) {
            cbNoPrice.setChecked(true);
        }
        postParam.put("price", data.price);

        // Only the values 1 and 2 have radio buttons; checkDealArea reads those buttons again at
        // post time, so any other stored value is removed on post.
        if (data.dealarea == 1) {
            RadioButton radioButton = findViewById(R.id.rb_dealarea_1);
            radioButton.setChecked(true);
        } else if (data.dealarea == 2) {
            RadioButton radioButton = findViewById(R.id.rb_dealarea_2);
            radioButton.setChecked(true);
        }
        postParam.put("dealarea", data.dealarea);

        if (data.oldnew != null) {
            tvOldnew.setText(data.oldnew.name);
            postParam.put("oldnew", data.oldnew.id);
        }

        if (data.place != null) {
            // place is read as a JSON object with name, provid and cityid members.
            tvArea.setText(data.place.get("name").getAsString());
            postParam.put("provid", data.place.get("provid").getAsInt());
            postParam.put("cityid", data.place.get("cityid").getAsInt());
        }

        if (data.expire != null) {
            tvExpire.setText(data.expire.name);
            postParam.put("expire", data.expire.id);
        }

        postParam.put("linkman", data.linkman);
        etContact.setText(data.linkman);
        postParam.put("mobile", data.mobile);
        etPhone.setText(data.mobile);
        // In edit mode the phone field is locked, and the white background replaces the disabled
        // look.
        etPhone.setEnabled(false);
        etPhone.setBackgroundColor(Color.WHITE);

        // smallid has no widget; it is stored only in edit mode so that it is sent back with the
        // change.
        postParam.put("smallid", data.smallid);
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Leaves at once only when postParam is empty; otherwise the user must confirm.
     */
    @OnClick(R.id.btn_back)
    void back() {
        if (postParam == null || postParam.isEmpty()) {
            finish();
        } else {
            showLeaveDialog();
        }
    }

    /**
     * The prompt text depends on isEdit; only confirm() closes the screen, and cancel keeps the
     * form as it is.
     */
    private void showLeaveDialog() {
        PromptDialog dialog = new PromptDialog(PublishActivity.this);
        dialog.setPrompt(isEdit ? "是否放弃修改？" : "是否放弃发帖？");
        dialog.setListener(new PromptDialog.OnClickListener() {
            @Override
            public void confirm() {
                finish();
            }

            @Override
            public void cancel() {

            }
        });
        dialog.show();
    }

    @OnClick(R.id.iv_ding)
    void notice() {
        startActivity(new Intent(PublishActivity.this, WebviewActivity.class).putExtra("url", UrlConst.URL_PUBLISH_NOTICE));
    }

    /**
     * Same action as the grid's add cell, but it also hides the keyboard first.
     */
    @OnClick(R.id.tv_add_pic)
    void addPic() {
        Utils.hideKeyboard(rootView);
        choosePic(mPics.size());
    }

    /**
     * Condition picker: the popup and its list view are built once from baseData.oldnew; a pick
     * dismisses the popup and stores the id in oldnew.
     */
    @OnClick(R.id.tv_oldnew)
    void chooseOldnew() {
        Utils.hideKeyboard(rootView);

        if (qualityPopup == null) {
            typeview = new PublishTypeSelectView(mContext);
            if (baseData != null) {
                typeview.setData(baseData.oldnew);
            }
            typeview.setTitle("选择成色");

            qualityPopup = new CommonPopupWindow.Builder(mContext)
                    .setView(typeview)
                    .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    .setOutsideTouchable(true)
                    .create();

            typeview.setOnTypeChangedListener(new PublishTypeSelectView.OnTypeChangedListener() {
                @Override
                public void onTypeChanged(CommonIdName typeItem) {
                    if (qualityPopup != null && qualityPopup.isShowing()) {
                        qualityPopup.dismiss();
                    }

                    if (typeItem != null) {
                        tvOldnew.setText(typeItem.name);
                        postParam.put("oldnew", typeItem.id);
                    }
                }
            });
        }

        // The show is posted to the root view's queue instead of run here, and the isFinishing
        // check skips it once the screen is closing.
        if (!qualityPopup.isShowing() && !isFinishing()) {
            rootView.post(new Runnable() {
                @Override
                public void run() {
                    qualityPopup.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                }
            });
        }
    }

    /**
     * Choosing an area first goes through the location permission check, and the area popup opens
     * from the location callback or the denial callback.
     */
    @OnClick(R.id.tv_area)
    void chooseArea() {
        Utils.hideKeyboard(rootView);

        requestPermission();
    }

    /**
     * If permission is already held, location starts at once; otherwise the answer comes back
     * through onRequestPermissionsResult to onPermissionsGranted or onPermissionsDenied.
     */
    private void requestPermission() {
        if (PermissionsUtils.hasPermissions(PublishActivity.this, PERMISSION_LOCATION)) {
            startLocation();
        } else {
            PermissionsUtils.requestPermissions(PublishActivity.this, "使用定位功能需要获取您设备上的位置信息，是否允许处理网获取？",
                    REQ_CODE_PERMISSION, PERMISSION_LOCATION);
        }
    }

    /**
     * Area picker built once from baseData's provinces and cities. The two listener methods handle
     * a province-and-city pick from the lists and a pick of the located city.
     */
    private void showArea() {
        if (areaPopup == null) {
            areaView = new PublishAreaView(mContext);
            areaView.setData(getAreaList(), getAreaData());
            areaView.setTitle("选择设备所在地");
            areaView.setOnAreaChangeListener(new PublishAreaView.OnAreaChangeListener() {
                @Override
                public void onAreaChange(CommonIdName province, CommonIdName city) {
                    if (areaPopup != null && areaPopup.isShowing()) {
                        areaPopup.dismiss();
                    }
                    // Both levels are needed: a pick with either part null leaves the stored area
                    // and the label unchanged.
                    if (province != null && city != null) {
                        tvArea.setText(city.name);
                        postParam.put("provid", province.id);
                        postParam.put("cityid", city.id);
                    }
                }

                @Override
                public void onAreaChange(LocationCity city) {
                    if (areaPopup != null && areaPopup.isShowing()) {
                        areaPopup.dismiss();
                    }
                    if (city != null) {
                        tvArea.setText(city.cityname);
                        postParam.put("provid", city.cityid);
                        // The province is the base-data key whose cities hold the located one;
                        // the city id stands in when the base data lacks that city.
                        for (Map.Entry<String, List<CommonIdName>> entry : getAreaData().entrySet()) {
                            // Each entry is matched, so if several provinces list the same city
                            // id, the last one visited wins.
                            for (CommonIdName item : entry.getValue()) {
                                if (item.id == city.cityid) {
                                    postParam.put("provid", Integer.parseInt(entry.getKey()));
                                }
                            }
                        }
                        postParam.put("cityid", city.cityid);
                    }
                }
            });

            areaPopup = new CommonPopupWindow.Builder(mContext)
                    .setView(areaView)
                    .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    .setOutsideTouchable(false)
                    .create();
        }

        if (!areaPopup.isShowing() && !isFinishing()) {
            rootView.post(new Runnable() {
                @Override
                public void run() {
                    areaPopup.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                }
            });

        }
    }

    /**
     * Returns a copy of the province list, or an empty list when base data or its province list is
     * missing, so the area view never gets null.
     */
    private List<CommonIdName> getAreaList() {
        List<CommonIdName> areaList = new ArrayList<>();
        if (baseData == null || baseData.province == null) {
            return areaList;
        }
        areaList.addAll(baseData.province);
        return areaList;
    }

    /**
     * Turns base data's city map into id-name pairs under the same province keys. For example, key
     * "5" with two CityItems becomes "5" with two CommonIdName entries; the key is later parsed
     * back to an int as provid.
     */
    private Map<String, List<CommonIdName>> getAreaData() {
        Map<String, List<CommonIdName>> areas = new HashMap<>();
        if (baseData == null || baseData.city == null) {
            return areas;
        }
        Set<Map.Entry<String, List<CityItem>>> entries = baseData.city.entrySet();
        for (Map.Entry<String, List<CityItem>> entry : entries) {
            List<CommonIdName> cities = new ArrayList<>();

            List<CityItem> cityItems = entry.getValue();
            for (CityItem cityItem : cityItems) {
                cities.add(new CommonIdName(cityItem.name, cityItem.id));
            }

            areas.put(entry.getKey(), cities);
        }
        return areas;
    }

    /**
     * Expiry picker, built like the condition picker from baseData.expire; a pick stores its id in
     * expire.
     */
    @OnClick(R.id.tv_expire_time)
    void chooseExpire() {
        Utils.hideKeyboard(rootView);

        if (expirePopup == null) {
            expireview = new PublishTypeSelectView(mContext);
            if (baseData != null) {
                expireview.setData(baseData.expire);
            }
            expireview.setTitle("选择信息有效期");

            expirePopup = new CommonPopupWindow.Builder(mContext)
                    .setView(expireview)
                    .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    .setOutsideTouchable(true)
                    .create();

            expireview.setOnTypeChangedListener(new PublishTypeSelectView.OnTypeChangedListener() {
                @Override
                public void onTypeChanged(CommonIdName typeItem) {
                    if (expirePopup != null && expirePopup.isShowing()) {
                        expirePopup.dismiss();
                    }
                    if (typeItem != null) {
                        tvExpire.setText(typeItem.name);
                        postParam.put("expire", typeItem.id);
                    }
                }
            });
        }

        if (!expirePopup.isShowing() && !isFinishing()) {
            rootView.post(new Runnable() {
                @Override
                public void run() {
                    expirePopup.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                }
            });
        }
    }

    // 发布
    @OnClick(R.id.btn_post)
    void post() {
        // Radio choices are copied into postParam only here, and the image ids are added before
        // validation, so pics is always present even when it is an empty string.
        Utils.hideKeyboard(rootView);

        checkInfoType();
        checkDealArea();

        addImageIds();

        if (isValidParams()) {
            realPost();
        }
    }

    /**
     * Joins the ids of server pictures and then of uploaded local pictures with commas, skipping
     * empty ids. For example, server ids "a", "" and "b" plus one local picture with id "c" give
     * "a,b,c"; a local picture whose upload has no id yet is left out.
     */
    private void addImageIds() {
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        for (int i = 0; i < mPics.size(); i++) {
            String id = mPics.get(i).id;
            if (!TextUtils.isEmpty(id)) {
                if (!first) {
                    builder.append(",");
                } else {
                    first = false;
                }
                builder.append(id);
            }
        }

        for (int i = 0; i < selectList.size(); i++) {
            String path = selectList.get(i).media.getRealPath();
            String id = mAdapter.getImageId(path);
            if (!TextUtils.isEmpty(id)) {
                if (!first) {
                    builder.append(",");
                } else {
                    first = false;
                }
                builder.append(id);
            }
        }

        postParam.put("pics", builder.toString());
    }

    /**
     * Sends postParam to the modify endpoint with infoId when editing, or to the create endpoint
     * otherwise. Success either closes the screen with a toast (edit) or opens the success page
     * (new post). Error codes go to handleResult, and its dialogs may call this method again.
     */
    private void realPost() {
        showLoading();
        BaseCallback<PublishResult> resultBaseCallback = new BaseCallback<PublishResult>(PublishActivity.this) {
            @Override
            public void onSuccess(PublishResult data) {
                hideLoading();
                if (data != null) {
                    if (isEdit) {
                        Utils.showShortToast(data.message);
                        finish();
                    } else {
                        gotoSuccessPage(data);
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                super.onFailure(errorMessage);
                hideLoading();
            }

            @Override
            public void onError(String code, PublishResult data) {
                super.onError(code, data);
                hideLoading();
                // Only a response that carries both a code and a body is sent on; the base
                // callback has already run for every error.
                if (!TextUtils.isEmpty(code) && data != null) {
                    handleResult(code, data);
                }
            }
        };
        if (isEdit) {
            RetrofitClient.getInstance(PublishActivity.this).requestData(API.tieModify, infoId, postParam, resultBaseCallback);
        } else {
            RetrofitClient.getInstance(PublishActivity.this).requestData(API.tie, postParam, resultBaseCallback);
        }
    }

    /**
     * Checks that keys are present, not their values, in form order, and stops at the first
     * missing one. Title, description and contact become present only after a server check or
     * prefill; an unchecked no-price box with no verified price stops at price. linkman and cityid
     * are not required here.
     */
    private boolean isValidParams() {
        if (!postParam.containsKey("infotype")) {
            Utils.showShortToast("请选择供求类型");
            return false;
        }
        if (!postParam.containsKey("title")) {
            Utils.showShortToast("请输入标题");
            return false;
        }
        if (!postParam.containsKey("intro")) {
            Utils.showShortToast("请输入描述");
            return false;
        }
        if (!postParam.containsKey("price")) {
            Utils.showShortToast("请输入价格");
            return false;
        }
        if (!postParam.containsKey("dealarea")) {
            Utils.showShortToast("请选择交易地点");
            return false;
        }
        if (!postParam.containsKey("oldnew")) {
            Utils.showShortToast("请选择成色");
            return false;
        }
        if (!postParam.containsKey("provid")) {
            Utils.showShortToast("请选择所在地");
            return false;
        }
        if (!postParam.containsKey("expire")) {
            Utils.showShortToast("请选择信息有效期");
            return false;
        }
        if (!postParam.containsKey("mobile")) {
            Utils.showShortToast("请填写手机号");
            return false;
        }
        return true;
    }

    /**
     * A checked button adds its tag as infotype; no selection removes any earlier value, so the
     * map always matches the group at post time.
     */
    private void checkInfoType() {
        int checkedId = rgInfotype.getCheckedRadioButtonId();
        if (checkedId != -1) {
            RadioButton radioButton = rgInfotype.findViewById(checkedId);
            postParam.put("infotype", radioButton.getTag());
        } else {
            postParam.remove("infotype");
        }
    }

    /**
     * Maps the two buttons to 1 and 2; no selection removes dealarea, which then fails validation.
     */
    private void checkDealArea() {
        int checkedId = rgDealarea.getCheckedRadioButtonId();
        switch (checkedId) {
            case R.id.rb_dealarea_1:
                postParam.put("dealarea", 1);
                break;

            case R.id.rb_dealarea_2:
                postParam.put("dealarea", 2);
                break;

            default:
                postParam.remove("dealarea");
                break;
        }
    }

    /**
     * Focus gain shows a blue hint. Focus loss shows the hint in red when the field is empty, and
     * otherwise sends the value to checkValue, which alone decides whether the field enters
     * postParam.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            switch (v.getId()) {
                case R.id.et_title:
                    tvTitleHint.setVisibility(View.VISIBLE);
                    tvTitleHint.setText("限5-35个字，禁止填写电话、QQ、网址、特殊符号");
                    tvTitleHint.setTextColor(Color.parseColor("#3B82C7"));
                    break;

                case R.id.et_desc:
                    tvDescHint.setVisibility(View.VISIBLE);
                    tvDescHint.setText("限10-500个字，禁止填写电话、QQ、网址、特殊符号");
                    tvDescHint.setTextColor(Color.parseColor("#3B82C7"));
                    break;

                case R.id.et_price:
                    // Focusing the price unchecks no-price, and the box's listener then removes
                    // the stored price until the typed value passes the check.
                    cbNoPrice.setChecked(false);
                    tvPriceHint.setVisibility(View.VISIBLE);
                    tvPriceHint.setText("请输入卖价或期望价");
                    tvPriceHint.setTextColor(Color.parseColor("#3B82C7"));
                    break;

                case R.id.et_contact:
                    tvContactHint.setVisibility(View.VISIBLE);
                    tvContactHint.setText("只能填写中文字，限2-5字");
                    tvContactHint.setTextColor(Color.parseColor("#3B82C7"));
                    break;

                case R.id.et_phone:
                    tvPhoneHint.setVisibility(View.VISIBLE);
                    tvPhoneHint.setText("格式：13900000000");
                    tvPhoneHint.setTextColor(Color.parseColor("#3B82C7"));
                    break;

                default:
                    break;
            }
        } else {
            switch (v.getId()) {
                case R.id.et_title:
                    if (TextUtils.isEmpty(etTitle.getText())) {
                        tvTitleHint.setVisibility(View.VISIBLE);
                        tvTitleHint.setText("限5-35个字，禁止填写电话、QQ、网址、特殊符号");
                        tvTitleHint.setTextColor(Color.parseColor("#ff0000"));
                    } else {
                        checkValue("title", etTitle.getText().toString(), tvTitleHint);
                    }
                    break;

                case R.id.et_desc:
                    if (TextUtils.isEmpty(etDesc.getText())) {
                        tvDescHint.setVisibility(View.VISIBLE);
                        tvDescHint.setText("限10-500个字，禁止填写电话、QQ、网址、特殊符号");
                        tvDescHint.setTextColor(Color.parseColor("#ff0000"));
                    } else {
                        checkValue("intro", etDesc.getText().toString(), tvDescHint);
                    }
                    break;

                case R.id.et_price:
                    // With no-price checked, leaving the field does nothing, so the stored 0
                    // stays.
                    if (!cbNoPrice.isChecked()) {
                        if (TextUtils.isEmpty(etPrice.getText())) {
                            tvPriceHint.setVisibility(View.VISIBLE);
                            tvPriceHint.setText("请输入卖价或期望价");
                            tvPriceHint.setTextColor(Color.parseColor("#ff0000"));
                        } else {
                            checkValue("price", etPrice.getText().toString(), tvPriceHint);

                        }
                    }
                    break;

                case R.id.et_contact:
                    if (TextUtils.isEmpty(etContact.getText())) {
                        tvContactHint.setVisibility(View.VISIBLE);
                        tvContactHint.setText("只能填写中文字，限2-5字");
                        tvContactHint.setTextColor(Color.parseColor("#ff0000"));
                    } else {
                        checkValue("linkman", etContact.getText().toString(), tvContactHint);

                    }
                    break;

                case R.id.et_phone:
                    if (TextUtils.isEmpty(etPhone.getText())) {
                        tvPhoneHint.setVisibility(View.VISIBLE);
                        tvPhoneHint.setText("格式：13900000000");
                        tvPhoneHint.setTextColor(Color.parseColor("#ff0000"));
                    } else {
                        checkValue("mobile", etPhone.getText().toString(), tvPhoneHint);

                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Asks the server to verify one field's value. On success the value goes into postParam as
     * typed text and the hint hides. On an error with code "N" and a message the field is removed
     * and the message is shown in red. The price checks are repeated in the callbacks because the
     * box may have been checked while the request was in flight.
     */
    private void checkValue(String field, String value, TextView tvHint) {
        Map<String, Object> map = new HashMap<>();
        map.put("value", value);
        RetrofitClient.getInstance(PublishActivity.this).requestData(API.tieverify, field, map, new BaseCallback<CommonResp>(PublishActivity.this) {
            @Override
            public void onSuccess(CommonResp data) {
                if (field.equals("price") && cbNoPrice.isChecked()) {
                    return;
                }
                tvHint.setVisibility(View.GONE);
                postParam.put(field, value);
            }

            @Override
            public void onError(String code, CommonResp data) {
                if (field.equals("price") && cbNoPrice.isChecked()) {
                    return;
                }
                if (code.equals("N")) {
                    if (data != null && !TextUtils.isEmpty(data.message)) {
                        postParam.remove(field);
                        tvHint.setVisibility(View.VISIBLE);
                        tvHint.setText(data.message);
                        tvHint.setTextColor(Color.parseColor("#ff0000"));
                    } else {
                        // An "N" with no message just hides the hint and leaves postParam as it
                        // was; other error codes change nothing here.
                        tvHint.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Saves the contact first so the next form starts with it, then replaces this screen with the
     * success page.
     */
    private void gotoSuccessPage(PublishResult data) {
        saveInfo();
        Intent intent = new Intent(PublishActivity.this, PublishSuccessActivity.class);
        intent.putExtra("result", data);
        startActivity(intent);

        finish();
    }

    /**
     * Stores the current contact and phone, or empty strings when they are missing; onCreate skips
     * empty values, so an empty entry does not prefill.
     */
    private void saveInfo() {
        String name = postParam.containsKey("linkman") ? (String) postParam.get("linkman") : "";
        String phone = postParam.containsKey("mobile") ? (String) postParam.get("mobile") : "";
        PreferencesUtil.getInstance(PublishActivity.this).putString("publish_name", name);
        PreferencesUtil.getInstance(PublishActivity.this).putString("publish_mobile", phone);
    }

    /**
     * Handles server error codes. LOGIN and REALNAME open dialogs that call realPost again.
     * CATEGORY either asks for free text (type "fill") or opens the category screen for a result.
     * ALERT shows the server's failure details, and VERIFY does nothing. It returns early once the
     * screen is finishing or destroyed, so no dialog is attached to a dead window.
     */
    private void handleResult(String code, final PublishResult data) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (code.equals("LOGIN")) {
            LoginDialog dialog = new LoginDialog(PublishActivity.this);
            dialog.setData((String) postParam.get("mobile"));
            dialog.setListener(new LoginDialog.OnClickListener() {
                @Override
                public void onChangePhone() {
                    etPhone.requestFocus();
                }

                @Override
                public void onLogin() {
                    realPost();
                }
            });
            dialog.show();
        } else if (code.equals("REALNAME")) {
            QuickRealnameDialog dialog = new QuickRealnameDialog(PublishActivity.this);
            dialog.setData((String) postParam.get("mobile"));
            dialog.setListener(new QuickRealnameDialog.OnClickListener() {
                @Override
                public void onRealname() {
                    realPost();
                }
            });
            dialog.show();
        } else if (code.equals("CATEGORY")) {
            if (data.type.equals("fill")) {
                showFillDialog("您" + data.infotype + "的是？");
            } else {
                Intent intent = new Intent(PublishActivity.this, PublishCategoryActivity.class);
                intent.putExtra("result", data);
                startActivityForResult(intent, REQUEST_CODE_CATE);
            }
        } else if (code.equals("ALERT")) {
            PublishFailureDialog dialog = new PublishFailureDialog(PublishActivity.this);
            dialog.setData(data);
            dialog.show();
        } else if (code.equals("VERIFY")) {

        }
    }

    /**
     * Dialog for a typed product name: an empty entry only shows a toast and keeps the dialog
     * open; otherwise the name is stored as autocate and the post is sent again.
     */
    private void showFillDialog(String title) {
        final Dialog dialog = new Dialog(PublishActivity.this, R.style.BaseDialog);
        dialog.setContentView(R.layout.dialog_fill_cate);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        final EditText etCate = dialog.findViewById(R.id.et_cate);
        dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cate = etCate.getText().toString();
                if (TextUtils.isEmpty(cate)) {
                    Utils.showShortToast("请输入产品名");
                    return;
                }
                dialog.dismiss();
                postParam.put("autocate", cate);
                realPost();
            }
        });
        dialog.show();
    }

    /**
     * A category chosen on the category screen is stored as autocate and the post is resent; a
     * cancel or a missing intent leaves things as they are.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CATE) {
            if (resultCode == RESULT_OK && data != null) {
                String autocate = data.getStringExtra("autocate");
                postParam.put("autocate", autocate);
                realPost();
            }
        }
    }

    /**
     * Called by PublishPicActivity after local pictures are picked. Each selected path the adapter
     * has not marked as uploaded gets a new sequence number and a status, registered before the
     * request is queued, then the grid is refreshed to show the progress.
     */
    @Override
    protected void onUpload() {
        if (uploadTask == null) {
            uploadTask = new UploadFileListTask();
            uploadTask.start();
        }
        for (int i = 0; i < selectList.size(); i++) {
            final String path = selectList.get(i).media.getRealPath();
            if (!mAdapter.isUploaded(path)) {
                final UploadImageStatus status = new UploadImageStatus();
                status.seq = UploadSeqGenerator.getSeq();
                status.isUploading = true;

                mAdapter.addUploadStatus(path, status);

                UploadRequest uploadRequest = new UploadRequest(PublishActivity.this)
                        .setType(1)
                        .setFilePath(path)
                        .setSequence(status.seq)
                        .setUploadInterface(new UploadRequest.UploadInterface() {
                            @Override
                            public void onUploadCallBack(int sequence, UpLoadImageModel model) {
                                if (model != null && model.isSuccess()) {
                                    // Even when the model reports success, an image id equal to
                                    // this literal is treated as a failed upload and the model's
                                    // url is passed on.
                                    if ("xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx".equals(model.imageid)) {
                                        mAdapter.onUploadFailed(path, sequence, model.url);
                                    } else {
                                        // The id saved here is what addImageIds later looks up by
                                        // path.
                                        mAdapter.onUploadSuccess(path, sequence, model.imageid);
                                    }
                                } else {
                                    mAdapter.onUploadFailed(path, sequence, "");
                                }
                            }
                        });

                uploadTask.appendRequest(uploadRequest);
            }
        }

        updatePics();
    }

    /**
     * Server pictures come before local ones. When both lists are empty the grid is hidden and the
     * add prompt shown, and the adapter is not given the empty list.
     */
    private void updatePics() {
        List<BasePicModel> dataPics = new ArrayList<>();
        dataPics.addAll(mPics);
        dataPics.addAll(selectList);

        if (dataPics.isEmpty()) {
            tvAddPic.setVisibility(View.VISIBLE);
            rvSelectPic.setVisibility(View.GONE);
        } else {
            tvAddPic.setVisibility(View.GONE);
            rvSelectPic.setVisibility(View.VISIBLE);
            mAdapter.setData(dataPics);
        }
    }

    /**
     * While the description can scroll, the parent may not intercept the gesture, so dragging
     * moves the text rather than the page; ACTION_UP allows it again. Returning false leaves
     * normal text handling in place.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (view.getId() == R.id.et_desc && canVerticalScroll(etDesc)) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }

    /**
     * EditText竖直方向是否可以滚动
     *
     * @param editText 输入框
     * @return true：可以滚动 false：不可以滚动
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();

        // Positive when the text is taller than the visible area. For example, 600 px of text in a
        // 400 px field gives 200.
        int scrollDifference = scrollRange - scrollExtent;

        if (scrollDifference == 0) {
            return false;
        }

        // With a difference of 200 and scrollY 0, this returns true. With 300 px of text in a 400
        // px field the difference is -100, so scrollY 0 gives false.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    /**
     * Only this screen's location request is passed to PermissionsUtils, which calls back into the
     * two methods below.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQ_CODE_PERMISSION) {
            PermissionsUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == REQ_CODE_PERMISSION) {
            startLocation();
        }
    }

    /**
     * The listener removes itself on the first answer, a fix or none, so the popup opens once per
     * request. Only the latest tap's listener waits.
     */
    private void startLocation() {
        GPSUtils.getInstance(PublishActivity.this).removeListener(locationListener);
        locationListener = new GPSUtils.OnLocationSuccessListener() {
            @Override
            public void OnLocationChange(Location location) {
                GPSUtils.getInstance(PublishActivity.this).removeListener(this);
                showArea();
            }
        };

        GPSUtils.getInstance(PublishActivity.this).addListener(locationListener);
        GPSUtils.getInstance(PublishActivity.this).initLocation();
    }

    /**
     * Without permission the area popup still opens, but no location is tried.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == REQ_CODE_PERMISSION) {
            showArea();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the pending location listener so a late fix cannot open the area popup on a
        // destroyed screen.
        GPSUtils.getInstance(this).removeListener(locationListener);
    }
}
