/*
 * Shows a paged list of listings and narrows it with a keyword, category, area, type, info type
 * and a combined filter. Every filter and paging key lives in the one params map, and getData
 * posts that map to the list API. The response's upid becomes the cursor for the next page, and
 * the touch mode decides whether the list is replaced or appended and which progress indicator is
 * closed. Each filter popup writes its keys, calls resetTouchInfo and reloads from the first page.
 * A change of category in a response fetches that category's attributes, which rebuilds the type
 * choices and drops a stale type. The "nearby" area first needs the location permission and a GPS
 * fix.
 */
package com.android.chulinet.ui.list;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.chulinet.R;
import com.android.chulinet.baseconfig.API;
import com.android.chulinet.basenet.RetrofitClient;
import com.android.chulinet.basenet.callback.BaseCallback;
import com.android.chulinet.entity.resp.CommonIdName;
import com.android.chulinet.entity.resp.category.cardlist.AttributeModel;
import com.android.chulinet.entity.resp.category.cardlist.CardListModel;
import com.android.chulinet.entity.resp.category.cardlist.Lists;
import com.android.chulinet.entity.resp.category.cardlist.Promotion;
import com.android.chulinet.entity.resp.home.basedata.BaseData;
import com.android.chulinet.entity.resp.home.basedata.CityItem;
import com.android.chulinet.ui.BaseActivity;
import com.android.chulinet.ui.common.CommonPopupWindow;
import com.android.chulinet.ui.home.AllCategoryActivity;
import com.android.chulinet.ui.home.viewmodel.HistoryUtils;
import com.android.chulinet.ui.list.model.ListInfoItem;
import com.android.chulinet.ui.list.model.ListItem;
import com.android.chulinet.ui.list.model.ListMorePromotion;
import com.android.chulinet.ui.list.model.ListPromotion;
import com.android.chulinet.ui.list.view.AreaView;
import com.android.chulinet.ui.list.view.FilterView;
import com.android.chulinet.ui.list.view.ListEmptyView;
import com.android.chulinet.ui.list.view.TypeSelectRecycleView;
import com.android.chulinet.ui.search.SearchActivity;
import com.android.chulinet.utils.GPSUtils;
import com.android.chulinet.utils.permissions.PermissionsUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 信息列表页面
 */
public class InfoListActivity extends BaseActivity implements PermissionsUtils.PermissionCallbacks {

    /**
     * Set to this activity in onCreate and used as the context for every popup and the view inside
     * it.
     */
    private Context mContext;
    /**
     * Matched in onActivityResult to pick up the keyword that SearchActivity returns.
     */
    private static final int REQUEST_CODE_SEARCH = 1000;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    ListEmptyView emptyView;
    @BindView(R.id.iv_top)
    ImageView ivBackTop;
    private ListAdapter mAdapter;
    /**
     * Request body for every list call. Keys persist across requests until they are removed, so a
     * new filter is added on top of the earlier ones. The keys used are smallid, keyword, areaid,
     * areatype, latitude, longitude, type, infotype, ispic, isauth, usertype, oldnew, touch and
     * lastid.
     */
    private Map<String, Object> params = new HashMap<>();
    private int touch = -1;  // -1：重新加载  0：上拉加载  1：下拉刷新
    /**
     * Paging cursor taken from the last successful response; 0 means no further page, and
     * load-more sends it as lastid.
     */
    private long upid;
    /**
     * Category id of the last response, starting at 0; when a response carries a different id,
     * that category's attributes are fetched.
     */
    private int smallid;
    /**
     * First level of the area picker, built by getAreaList: "附近" (id -1) when distance data
     * exists, then "全国" (id 0), then the provinces.
     */
    private List<CommonIdName> areaList = new ArrayList<>();
    /**
     * Second level of the area picker, keyed by the first-level id as a string ("-1", "0" or a
     * province id).
     */
    private Map<String, List<CommonIdName>> areaData = new HashMap<>();
    /**
     * Picker position as {first-level index, second-level index}, where a second index of -1 means
     * a first-level item itself; it stays null until a city intent or a picker choice sets it.
     */
    int[] selectedAreaPos;
    /**
     * Cached configuration from HistoryUtils; it may be null, so every use checks it first.
     */
    private BaseData baseData;
    /**
     * Kept so onDestroy can unregister the GPS listener that is still pending.
     */
    private GPSUtils.OnLocationSuccessListener locationListener;
    /**
     * Types for the current category from the attribute API; it is null when the category id is 0.
     */
    private List<CommonIdName> typeList;
    // 筛选区域
    @BindView(R.id.view_anchor)
    View viewAnchor;
    @BindView(R.id.tv_list_search)
    TextView tvSearch;
    @BindView(R.id.tv_list_area)
    TextView tvArea;
    @BindView(R.id.iv_list_area)
    ImageView ivArea;
    @BindView(R.id.tv_list_type)
    TextView tvType;
    @BindView(R.id.iv_list_type)
    ImageView ivType;
    @BindView(R.id.tv_list_infotype)
    TextView tvInfo;
    @BindView(R.id.iv_list_infotype)
    ImageView ivInfo;
    @BindView(R.id.tv_list_filter)
    TextView tvFilter;
    @BindView(R.id.iv_list_filter)
    ImageView ivFilter;
    // 区域筛选
    private CommonPopupWindow areaPopup;
    /**
     * Created together with the area popup; each time the popup opens it is given selectedAreaPos.
     */
    AreaView areaView;
    // 类型筛选
    private CommonPopupWindow typePopup;
    /**
     * Stays null until the type popup is first opened, which is why updateTypeData checks it.
     */
    TypeSelectRecycleView typeview;
    // 信息筛选
    private CommonPopupWindow infoPopup;
    // 综合筛选
    private CommonPopupWindow filterPopup;

    /**
     * The order matters here: views are bound before initList uses them, and the adapter must
     * exist before initData, because initData may already start a request whose result goes into
     * the adapter.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        mContext = this;
        ButterKnife.bind(this);
        initList();
        initData();
    }

    @OnClick(R.id.iv_top)
    void backToTop() {
        // The arrow is hidden directly because scrollToPosition alone may not change the scroll
        // state that the listener reacts to.
        recyclerView.scrollToPosition(0);
        ivBackTop.setVisibility(View.GONE);
    }

    /**
     * 初始化列表
     */
    private void initList() {
        // Vertical list whose adapter receives a replaced or appended item list from updateList.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new ListAdapter(this);
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull refresh drops the paging keys so the server returns the first page, and
                // keeps every filter in params; its answer sets the new upid.
                touch = 1;
                params.remove("touch");
                params.remove("lastid");
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A cursor of 0 means the last page has arrived, so the footer switches to "no
                // more data" and no request is sent.
                if (upid == 0) {
                    InfoListActivity.this.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    // Load-more keeps every filter and adds touch=up plus lastid=upid; for
                    // example, upid 8123 is sent as lastid 8123 and returns the next page.
                    touch = 0;
                    params.put("touch", "up");
                    params.put("lastid", upid);
                    getData();
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The back-to-top arrow is checked only when the scroll state changes. It shows
                // once the first visible row is at index 5 or later; for example, index 7 shows it
                // and index 3 hides it.
                if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() < 5) {
                    ivBackTop.setVisibility(View.GONE);
                } else {
                    ivBackTop.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 初始化配置数据
     */
    private void initData() {
        // The area lists are built before the intent is read, because initSelectedAreaPos searches
        // them.
        baseData = HistoryUtils.getBaseData(this);
        areaList = getAreaList();
        areaData = getAreaData();
        // A category intent starts the first load with that category, plus an optional city. A
        // keyword intent loads through setKeyword. With neither extra, no request is made.
        if (getIntent().hasExtra("cateId")) {
            int cateid = getIntent().getIntExtra("cateId", 0);
            params.put("smallid", cateid);
            String cateName = getIntent().getStringExtra("cateName");
            tvSearch.setText(cateName);
            if (getIntent().hasExtra("cityId")) {
                int cityId = getIntent().getIntExtra("cityId", 0);
                params.put("areaid", cityId);
                // A city from the intent is always a concrete area, so areatype is 1.
                params.put("areatype", 1);
                initSelectedAreaPos(cityId);
            }
            getData();
        } else if (getIntent().hasExtra("keyword")) {
            String key = getIntent().getStringExtra("keyword");
            setKeyword(key);
        }
    }

    /**
     * 初始化区域选中位置
     */
    private void initSelectedAreaPos(int cityId) {
        // Ids of 1 or lower leave the label and selectedAreaPos unchanged, so the picker keeps its
        // earlier or null position.
        if (cityId <= 1) {
            return;
        }
        // Starts as {0, 0}. If the id is found nowhere, the picker later opens on the first item
        // of the first list.
        selectedAreaPos = new int[2];
        // 在省市数据中寻找
        boolean isFind = false;
        String key = "";
        // The second-level lists are searched first. Because the map is a HashMap, if an id
        // appears in several lists the one iterated first wins, and its key names the parent
        // province.
        for (Map.Entry<String, List<CommonIdName>> entry : areaData.entrySet()) {
            for (int i = 0; i < entry.getValue().size(); i++) {
                if (entry.getValue().get(i).id == cityId) {
                    isFind = true;
                    selectedAreaPos[1] = i;
                    tvArea.setText(entry.getValue().get(i).name);
                    break;
                }
            }
            if (isFind) {
                key = entry.getKey();
                break;
            }
        }
        // 在最外层数据中寻找
        for (int i = 0; i < areaList.size(); i++) {
            if (TextUtils.isEmpty(key)) {
                if (areaList.get(i).id == cityId) {
                    selectedAreaPos[0] = i;
                    selectedAreaPos[1] = -1;
                    tvArea.setText(areaList.get(i).name);
                    break;
                }
            } else {
                if (String.valueOf(areaList.get(i).id).equals(key)) {
                    selectedAreaPos[0] = i;
                    break;
                }
            }
        }
    }

    /**
     * 获取列表数据
     */
    private void getData() {
        // Only a full reload (touch -1) covers the screen with the loading view; refresh and
        // load-more use the layout's own header and footer.
        if (touch == -1) {
            showLoading();
        }
        // 请求列表数据
        RetrofitClient.getInstance(this).requestData(API.list, params, new BaseCallback<CardListModel>(this) {
            @Override
            public void onSuccess(CardListModel body) {
                // upid is the cursor for the next page, stored for every kind of load.
                upid = body.upid;
                if (touch == -1) {
                    hideLoading();
                }
                // Exactly one indicator is closed, matching the mode that started the request.
                if (touch == 0) {
                    refreshLayout.finishLoadMore(true);
                } else if (touch == 1) {
                    refreshLayout.finishRefresh(true);
                }
                // 获取自定义属性
                if (smallid != body.smallid) {
                    smallid = body.smallid;
                    getAttributeByid(smallid);
                }
                // Load-more appends the items; the other modes replace the list.
                updateList(body, touch == 0);
            }

            @Override
            public void onFailure(String msg) {
                // On failure upid stays as it was, so a later load-more sends the same lastid
                // again.
                super.onFailure(msg);
                if (touch == -1) {
                    hideLoading();
                }
                if (touch == 0) {
                    refreshLayout.finishLoadMore(false);
                } else if (touch == 1) {
                    refreshLayout.finishRefresh(false);
                }
            }
        });
    }

    /**
     * 获取属性
     */
    private void getAttributeByid(int smallid) {
        // Category 0 has no attributes, so the type list is cleared locally without a request.
        if (smallid == 0) {
            typeList = null;
            updateTypeData();
            return;
        }
        // A separate map that carries only smallid; the list filters in the params field are not
        // sent here.
        Map<String, Object> params = new HashMap<>();
        params.put("smallid", smallid);
        // Only success changes typeList. No failure handling is given, so a failed request leaves
        // the previous types in place.
        RetrofitClient.getInstance(this).requestData(API.attribute, params, new BaseCallback<AttributeModel>(this) {
            @Override
            public void onSuccess(AttributeModel body) {
                typeList = body.type;
                // 更新类型列表
                updateTypeData();
            }
        });
    }

    /**
     * 更新分类数据
     */
    private void updateTypeData() {
        // When the type popup was never opened, only typeList is kept; that popup reads it on its
        // first opening.
        if (typeview != null) {
            ArrayList<CommonIdName> list = new ArrayList<>();
            // The "不限" entry with id 0 always heads the list; on its own it is the whole list when
            // the category has no types.
            list.add(new CommonIdName("不限", 0));
            if (typeList != null && !typeList.isEmpty()) {
                list.addAll(typeList);
            }
            typeview.setData(list);
        }
        // A chosen type id belongs to the previous category, so it is dropped from params, its
        // label cleared and the list loaded again without it.
        if (params.containsKey("type")) {
            params.remove("type");
            tvType.setText("");
            resetTouchInfo();
            getData();
        }
    }

    /**
     * 更新列表数据
     */
    private void updateList(CardListModel model, boolean isLoadMore) {
        // On a first page or refresh, the item order is: promotions, then the "more" row, then the
        // listings. Load-more pages carry listings only.
        List<ListItem> data = new ArrayList<>();
        if (!isLoadMore) {
            // 置顶精华信息
            if (model.promotion != null && !model.promotion.isEmpty()) {
                for (Promotion promotion : model.promotion) {
                    ListPromotion item = new ListPromotion();
                    item.promotion = promotion;
                    data.add(item);
                }
            }
            // 查看更多精华信息
            if (!TextUtils.isEmpty(model.more) && model.more.equals("1") && !TextUtils.isEmpty(model.morekey)) {
                ListMorePromotion morePromotion = new ListMorePromotion();
                morePromotion.morekey = model.morekey;
                morePromotion.smallid = model.smallid;
                // A place id goes with the row only for a concrete area (areatype 1); the nearby
                // and unset cases leave placeid unset.
                if (params.containsKey("areatype") && (int) params.get("areatype") == 1) {
                    morePromotion.placeid = (Integer) params.get("areaid");
                }
                data.add(morePromotion);
            }
        }
        // 列表信息
        if (model.lists != null && !model.lists.isEmpty()) {
            for (Lists item : model.lists) {
                ListInfoItem listInfoItem = new ListInfoItem();
                listInfoItem.item = item;
                data.add(listInfoItem);
            }
        }
        // Only a replaced list decides between the empty view and the list, and jumps back to the
        // top. An empty appended page leaves the screen as it is.
        if (!isLoadMore) {
            if (data.isEmpty()) {
                showEmptyView();
            } else {
                emptyView.setVisibility(View.GONE);
            }
            recyclerView.scrollToPosition(0);
        }
        mAdapter.setData(data, isLoadMore);
    }

    /**
     * 展示空页面
     */
    private void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
        // The search bar text is either the category name from the intent or the last keyword, so
        // the empty view reflects the current query.
        String keyword = tvSearch.getText().toString();
        emptyView.setView(keyword);
    }

    @OnClick(R.id.rl_list_area)
    void showAreaPopupWindow() {
        // The popup and its view are built on the first tap and reused afterwards; a later tap
        // toggles it.
        if (areaPopup == null) {
            areaView = new AreaView(mContext);
            areaView.setData(areaList, areaData);
            areaView.setOnAreaChangeListener(new AreaView.OnAreaChangeListener() {
                @Override
                public void onAreaChange(CommonIdName area, int[] selectedPos) {
                    if (areaPopup != null && areaPopup.isShowing()) {
                        areaPopup.dismiss();
                    }
                    // A null area just closes the popup and keeps the previous filter.
                    if (area != null) {
                        // The "附近" entry (id -1) is sent as areatype 2 (nearby); any other as
                        // areatype 1.
                        setAreaItem(area, areaList.get(selectedPos[0]).id == -1);
                        // Saved so that reopening the popup highlights the same position.
                        selectedAreaPos = selectedPos;
                    }
                }
            });
            areaPopup = new CommonPopupWindow.Builder(mContext)
                    .setView(areaView)
                    .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    .setOutsideTouchable(false)
                    .create();
            areaPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Closing the popup in any way restores the tab's normal colour and the down
                    // arrow.
                    tvArea.setHintTextColor(getResources().getColor(R.color.color_2f2f2f));
                    tvArea.setTextColor(getResources().getColor(R.color.color_2f2f2f));
                    ivArea.setImageResource(R.drawable.icon_list_down);
                }
            });
        }
        // Opening closes every other popup first, so only one dropdown shows under the anchor at a
        // time.
        if (!areaPopup.isShowing()) {
            hideAllPopupWindow();
            tvArea.setHintTextColor(getResources().getColor(R.color.color_FF6000));
            tvArea.setTextColor(getResources().getColor(R.color.color_FF6000));
            ivArea.setImageResource(R.drawable.icon_list_up);
            areaView.setSelectedPos(selectedAreaPos);
            areaPopup.showAsDropDown(viewAnchor);
        } else {
            areaPopup.dismiss();
        }
    }

    private void setAreaItem(CommonIdName area, boolean isNearby) {
        if (area == null) {
            return;
        }
        tvArea.setText(area.name);
        resetTouchInfo();
        // Old coordinates are dropped so a concrete area never sends them, and a nearby request
        // sends only the fix it obtains next.
        params.remove("latitude");
        params.remove("longitude");
        params.put("areaid", area.id);
        params.put("areatype", isNearby ? 2 : 1);
        // Nearby loading waits for the permission and location flow, which calls getData itself.
        if (isNearby) {
            requestPermission();
        } else {
            getData();
        }
    }

    // 申请定位权限
    private static final String[] PERMISSION_LOCATION = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private static final int REQ_CODE_PERMISSION = 100;

    private void requestPermission() {
        // When the permission is missing, the rationale text is shown and the answer returns
        // through onRequestPermissionsResult; when it is held, locating starts at once.
        if (!PermissionsUtils.hasPermissions(this, PERMISSION_LOCATION)) {
            PermissionsUtils.requestPermissions(this, "使用附近搜索需要获取您设备上的位置信息，是否允许示例平台获取？", REQ_CODE_PERMISSION, PERMISSION_LOCATION);
        } else {
            startLocation();
        }
    }

    private List<CommonIdName> getAreaList() {
        List<CommonIdName> data = new ArrayList<>();
        // Index 0 is therefore "附近" when distance data exists and "全国" otherwise, which
        // setAreaItem relies on when it checks for id -1.
        if (baseData != null && baseData.distance != null) {
            data.add(new CommonIdName("附近", -1));
        }
        data.add(new CommonIdName("全国", 0));
        if (baseData != null && baseData.province != null) {
            data.addAll(baseData.province);
        }
        return data;
    }

    private Map<String, List<CommonIdName>> getAreaData() {
        Map<String, List<CommonIdName>> data = new HashMap<>();
        if (baseData != null && baseData.distance != null) {
            // The nearby sub-list comes directly from the distance data, under key "-1" to match
            // the "附近" id.
            data.put("-1", baseData.distance);
        }
        List<CommonIdName> list = new ArrayList<>();
        // "全国" has a single child, id 0, so choosing it sends areaid 0.
        list.add(new CommonIdName("全国", 0));
        data.put("0", list);
        if (baseData != null && baseData.city != null) {
            for (Map.Entry<String, List<CityItem>> entry : baseData.city.entrySet()) {
                List<CommonIdName> citys = new ArrayList<>();
                // A province with more than one city gets a leading whole-province row that uses
                // the province id. For example, key "5" with three cities yields four rows, the
                // first with id 5. A key that is not a decimal integer makes Integer.parseInt
                // throw NumberFormatException.
                if (entry.getValue().size() > 1) {
                    int id = Integer.parseInt(entry.getKey());
                    // No whole-province row is added when the province id is not among the
                    // provinces.
                    if (!TextUtils.isEmpty(getProvinceName(id))) {
                        citys.add(new CommonIdName(getProvinceName(id), id));
                    }
                }
                for (CityItem item : entry.getValue()) {
                    citys.add(new CommonIdName(item.name, item.id));
                }
                data.put(entry.getKey(), citys);
            }
        }
        return data;
    }

    /**
     * Returns the province name with the "全" prefix, or an empty string when there is no base data
     * or no match.
     */
    private String getProvinceName(int id) {
        if (baseData != null && baseData.province != null) {
            for (CommonIdName item : baseData.province) {
                if (item.id == id) {
                    return "全" + item.name;
                }
            }
        }
        return "";
    }

    @OnClick(R.id.rl_list_type)
    void showTypePopupWindow() {
        // The initial choices come from typeList at the first opening; later category changes
        // reach the view through updateTypeData.
        if (typePopup == null) {
            typeview = new TypeSelectRecycleView(mContext);
            ArrayList<CommonIdName> data = new ArrayList<>();
            data.add(new CommonIdName("不限", 0));
            if (typeList != null && !typeList.isEmpty()) {
                data.addAll(typeList);
            }
            typeview.setData(data);
            typePopup = new CommonPopupWindow.Builder(mContext)
                    .setView(typeview)
                    .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    .setOutsideTouchable(false)
                    .create();
            typePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    tvType.setHintTextColor(getResources().getColor(R.color.color_2f2f2f));
                    tvType.setTextColor(getResources().getColor(R.color.color_2f2f2f));
                    ivType.setImageResource(R.drawable.icon_list_down);
                }
            });
            typeview.setOnTypeChangedListener(new TypeSelectRecycleView.OnTypeChangedListener() {
                @Override
                public void onTypeChanged(CommonIdName item) {
                    // The popup closes before the choice is applied, so the dismiss listener
                    // resets the tab colours.
                    if (typePopup != null && typePopup.isShowing()) {
                        typePopup.dismiss();
                    }
                    if (item != null) {
                        setTypeItem(item);
                    }
                }
            });
        }
        if (!typePopup.isShowing()) {
            hideAllPopupWindow();
            tvType.setHintTextColor(getResources().getColor(R.color.color_FF6000));
            tvType.setTextColor(getResources().getColor(R.color.color_FF6000));
            ivType.setImageResource(R.drawable.icon_list_up);
            typePopup.showAsDropDown(viewAnchor);
        } else {
            typePopup.dismiss();
        }
    }

    private void setTypeItem(CommonIdName item) {
        if (item == null) {
            return;
        }
        tvType.setText(item.name);
        resetTouchInfo();
        // Choosing "不限" still sends type 0 rather than removing the key.
        params.put("type", item.id);
        getData();
    }

    @OnClick(R.id.rl_list_infotype)
    void showInfoPopupWindow() {
        if (infoPopup == null) {
            // Local view with a fixed list from the base data at the first opening; unlike the
            // type list, no "不限" entry is added.
            TypeSelectRecycleView infoview = new TypeSelectRecycleView(mContext);
            ArrayList<CommonIdName> data = new ArrayList<>();
            if (baseData != null && baseData.infotype != null && !baseData.infotype.isEmpty()) {
                data.addAll(baseData.infotype);
            }
            infoview.setData(data);
            infoPopup = new CommonPopupWindow.Builder(mContext)
                    .setView(infoview)
                    .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    .setOutsideTouchable(false)
                    .create();
            infoPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    tvInfo.setHintTextColor(getResources().getColor(R.color.color_2f2f2f));
                    tvInfo.setTextColor(getResources().getColor(R.color.color_2f2f2f));
                    ivInfo.setImageResource(R.drawable.icon_list_down);
                }
            });
            infoview.setOnTypeChangedListener(new TypeSelectRecycleView.OnTypeChangedListener() {
                @Override
                public void onTypeChanged(CommonIdName item) {
                    if (infoPopup != null && infoPopup.isShowing()) {
                        infoPopup.dismiss();
                    }
                    if (item != null) {
                        setInfoItem(item);
                    }
                }
            });
        }
        if (!infoPopup.isShowing()) {
            hideAllPopupWindow();
            tvInfo.setHintTextColor(getResources().getColor(R.color.color_FF6000));
            tvInfo.setTextColor(getResources().getColor(R.color.color_FF6000));
            ivInfo.setImageResource(R.drawable.icon_list_up);
            infoPopup.showAsDropDown(viewAnchor);
        } else {
            infoPopup.dismiss();
        }
    }

    private void setInfoItem(CommonIdName item) {
        if (item == null) {
            return;
        }
        tvInfo.setText(item.name);
        resetTouchInfo();
        // The info type id is added next to any area, type and keyword filters already present.
        params.put("infotype", item.id);
        getData();
    }

    @OnClick(R.id.rl_list_filter)
    void showFilterPopupWindow() {
        if (filterPopup == null) {
            // The source and quality choices come from the base data when it has them; without
            // them the view gets no lists.
            FilterView filterView = new FilterView(mContext);
            if (baseData != null && baseData.usertype != null) {
                filterView.setSourceDatas(baseData.usertype);
            }
            if (baseData != null && baseData.oldnew != null) {
                filterView.setQualityDatas(baseData.oldnew);
            }
            filterPopup = new CommonPopupWindow.Builder(mContext)
                    .setView(filterView)
                    .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    .setOutsideTouchable(false)
                    .create();
            filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    tvFilter.setHintTextColor(getResources().getColor(R.color.color_2f2f2f));
                    tvFilter.setTextColor(getResources().getColor(R.color.color_2f2f2f));
                    // The combined-filter tab uses its own icon pair instead of the up and down
                    // arrows.
                    ivFilter.setImageResource(R.drawable.icon_shaixuan_no);
                }
            });
            filterView.setOnFinishClickListener(new FilterView.OnFinishClickListener() {
                @Override
                public void onFinishClick(boolean isReset, boolean onlyHasPic, boolean onlyAuth, CommonIdName source, CommonIdName quality) {
                    if (filterPopup.isShowing()) {
                        filterPopup.dismiss();
                    }
                    // Reset reports the cleared values, which are applied like 完成's; a missing
                    // source or quality sends no request.
                    if (source != null && quality != null) {
                        setFilter(onlyHasPic, onlyAuth, source.id, quality.id);
                    }
                }
            });
        }
        if (!filterPopup.isShowing()) {
            hideAllPopupWindow();
            tvFilter.setHintTextColor(getResources().getColor(R.color.color_FF6000));
            tvFilter.setTextColor(getResources().getColor(R.color.color_FF6000));
            ivFilter.setImageResource(R.drawable.icon_shaixuan_yes);
            filterPopup.showAsDropDown(viewAnchor);
        } else {
            filterPopup.dismiss();
        }
    }

    private void setFilter(boolean onlyHasPic, boolean onlyAuth, int sourceId, int qualityId) {
        // All four keys are rewritten on each call, with the two switches sent as 1 or 0; for
        // example, pictures only plus any authentication gives ispic 1 and isauth 0.
        resetTouchInfo();
        params.put("ispic", onlyHasPic ? 1 : 0);
        params.put("isauth", onlyAuth ? 1 : 0);
        params.put("usertype", sourceId);
        params.put("oldnew", qualityId);
        getData();
    }

    /**
     * Used before a popup opens, before leaving for the category or search screen, and in
     * onDestroy.
     */
    private void hideAllPopupWindow() {
        if (areaPopup != null && areaPopup.isShowing()) {
            areaPopup.dismiss();
        }
        if (typePopup != null && typePopup.isShowing()) {
            typePopup.dismiss();
        }
        if (infoPopup != null && infoPopup.isShowing()) {
            infoPopup.dismiss();
        }
        if (filterPopup != null && filterPopup.isShowing()) {
            filterPopup.dismiss();
        }
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @OnClick(R.id.iv_cate)
    void openCate() {
        hideAllPopupWindow();
        Intent intent = new Intent(this, AllCategoryActivity.class);
        intent.putExtra("key_from", 1);
        startActivity(intent);
        // Passing 0 and 0 turns off the switch animation for the category screen.
        overridePendingTransition(0, 0);
    }

    @OnClick(R.id.rl_search_bar)
    void openSearch() {
        hideAllPopupWindow();
        Intent intent = new Intent(this, SearchActivity.class);
        intent.putExtra("fromtype", 1);
        // The result comes back in onActivityResult under REQUEST_CODE_SEARCH.
        startActivityForResult(intent, REQUEST_CODE_SEARCH);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search or a missing result intent leaves the list unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_SEARCH) {
            if (data == null) {
                return;
            }
            String keyword = data.getStringExtra("keyword");
            setKeyword(keyword);
        }
    }

    private void setKeyword(String key) {
        resetTouchInfo();
        tvSearch.setText(key);
        params.put("keyword", key);
        // A keyword search drops the category but keeps area, type, info type and the combined
        // filter. If the response then carries a different category, the type is dropped through
        // updateTypeData.
        params.remove("smallid");
        getData();
    }

    /**
     * touch -1 makes the next getData show the loading view and replace the list; the footer may
     * load more again.
     */
    private void resetTouchInfo() {
        // Removing the paging keys makes the next request return the first page. Clearing the
        // no-more-data state re-enables a footer that an earlier last page had locked.
        params.remove("touch");
        params.remove("lastid");
        touch = -1;
        upid = 0;
        refreshLayout.setNoMoreData(false);
    }

    @Override
    protected void onDestroy() {
        // Open popups are closed so their windows do not outlive the activity.
        super.onDestroy();
        hideAllPopupWindow();
        // A fix that comes after leaving no longer reaches this screen.
        GPSUtils.getInstance(this).removeListener(locationListener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only this screen's request code is forwarded, with this activity as the callback target
        // for the granted or denied result.
        if (requestCode == REQ_CODE_PERMISSION) {
            PermissionsUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Permission was just granted for a nearby choice, so locating starts and its fix triggers
        // the load.
        if (requestCode == REQ_CODE_PERMISSION) {
            startLocation();
        }
    }

    private void startLocation() {
        // The listener removes itself on the first fix, so later location updates do not trigger
        // more requests. A fix's coordinates go with the list request; without one none are sent.
        locationListener = new GPSUtils.OnLocationSuccessListener() {
            @Override
            public void OnLocationChange(Location location) {
                GPSUtils.getInstance(InfoListActivity.this).removeListener(this);
                if (location != null) {
                    params.put("latitude", location.getLatitude());
                    params.put("longitude", location.getLongitude());
                }
                getData();
            }
        };
        // The field keeps only the newest listener, which is the one onDestroy removes.
        GPSUtils.getInstance(this).addListener(locationListener);
        GPSUtils.getInstance(this).initLocation();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Without the permission the list still loads as nearby (areatype 2) with no coordinates,
        // because setAreaItem removed them.
        if (requestCode == REQ_CODE_PERMISSION) {
            getData();
        }
    }
}
