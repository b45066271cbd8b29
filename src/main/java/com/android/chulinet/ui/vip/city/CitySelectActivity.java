/*
 * Runs place picking for one post in three steps. onCreate reads from, infoId and the category
 * text and wires two lists. getData loads the selectable places and their limits, and submit posts
 * the picked places. CitySelectAdapter holds the selection: each change reaches CityConfirmAdapter
 * through onMultiSelect, and a delete in the confirm grid goes back through unSelectItem. The from
 * value chooses the title, the adapter's mode, the load parameter, the submit endpoint and the
 * list opened on success.
 */
package com.android.chulinet.ui.vip.city;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.chulinet.R;
import com.android.chulinet.baseconfig.API;
import com.android.chulinet.basenet.RetrofitClient;
import com.android.chulinet.basenet.callback.BaseCallback;
import com.android.chulinet.entity.resp.CommonIdName;
import com.android.chulinet.entity.resp.CommonResp;
import com.android.chulinet.entity.resp.vip.CitySelectModel;
import com.android.chulinet.ui.BaseActivity;
import com.android.chulinet.ui.vip.MyCycleListActivity;
import com.android.chulinet.ui.vip.MyTopListActivity;
import com.android.chulinet.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Picks the home page and cities for the post "infoId": "from" 1 tops it there, 2 adds it to the
 * carousel; the chosen places are listed below with delete, and confirming submits them.
 */
public class CitySelectActivity extends BaseActivity {

    private int from;
    private String infoId;
    private CitySelectAdapter mAdapter;
    private CityConfirmAdapter mConfirmAdapter;
    private RecyclerView rvSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_select);
        // Without the extra, from falls back to 1, so the screen acts as the top picker.
        from = getIntent().getIntExtra("from", 1);
        infoId = getIntent().getStringExtra("infoId");
        ((TextView) findViewById(R.id.tv_title)).setText(from == 1 ? "选择置顶城市" : "选择轮展城市");
        ((TextView) findViewById(R.id.tv_cate)).setText("信息分类：" + getIntent().getStringExtra("cate"));

        RecyclerView rvCity = findViewById(R.id.rv_city);
        rvCity.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CitySelectAdapter(this);
        mAdapter.setType(from);
        rvCity.setAdapter(mAdapter);

        rvSelected = findViewById(R.id.rv_selected);
        // Chosen places are laid out three per row.
        rvSelected.setLayoutManager(new GridLayoutManager(this, 3));
        mConfirmAdapter = new CityConfirmAdapter(this);
        rvSelected.setAdapter(mConfirmAdapter);

        mAdapter.setOnSelectedListener(new CitySelectAdapter.OnSelectedListener() {
            @Override
            public void onMultiSelect(List<CommonIdName> data) {
                // The chosen cities' grid is hidden while none is chosen.
                rvSelected.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
                mConfirmAdapter.setData(data);
            }
        });
        mConfirmAdapter.setOnDeleteListener(new CityConfirmAdapter.OnDeleteListener() {
            @Override
            public void onDelete(CommonIdName city) {
                // Only the picker adapter is told about the delete; the confirm grid is not
                // changed here directly.
                mAdapter.unSelectItem(city);
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        getData();
    }

    /**
     * Loads the places for this post and mode. On success the four setters pass the home limit,
     * the overall limit, the used places and finally the rows to the adapter.
     */
    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("from", from);
        params.put("infoid", infoId);
        showLoading();
        RetrofitClient.getInstance(this).requestData(API.citySelect, params, new BaseCallback<CitySelectModel>(this) {
            @Override
            public void onSuccess(CitySelectModel data) {
                hideLoading();
                mAdapter.setHomeMaxCount(data.home);
                mAdapter.setMaxCount(data.max);
                mAdapter.setUsePlace(data.list);
                mAdapter.setData(data.rows);
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                hideLoading();
            }

            // The base handling runs first. The screen closes only when isContinue is true and
            // desc is exactly within; otherwise it stays open.
            @Override
            public void onVipError(String desc, boolean isContinue) {
                super.onVipError(desc, isContinue);
                if (isContinue && desc.equals("within")) {
                    finish();
                }
            }
        });
    }

    /**
     * Sends whatever getSelectedData returns under places, with no loading shown and no failure
     * override. Since finish runs only on success, a failed call leaves the screen open with the
     * selection kept.
     */
    private void submit() {
        Map<String, Object> params = new HashMap<>();
        params.put("infoid", infoId);
        params.put("places", mAdapter.getSelectedData());
        // from 1 posts to topAdd and any other value to cycleAdd, the same split used for the list
        // opened on success.
        RetrofitClient.getInstance(this).requestData(from == 1 ? API.topAdd : API.cycleAdd, params, new BaseCallback<CommonResp>(this) {
            @Override
            public void onSuccess(CommonResp data) {
                // The server's message is shown before the matching list is opened and this screen
                // is closed.
                Utils.showShortToast(data.message);
                // Both lists are singleTask: an open one reloads in onNewIntent.
                startActivity(new Intent(CitySelectActivity.this, from == 1 ? MyTopListActivity.class : MyCycleListActivity.class));
                finish();
            }
        });
    }
}
