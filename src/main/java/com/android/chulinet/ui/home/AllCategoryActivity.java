/*
 * Builds one empty group for each cached big category and shows them at once. It then sends one
 * category request per group, appends the small categories each answer returns into that group,
 * and redraws the whole list after every answer. Groups keep the cached order whatever order the
 * answers arrive in, because each callback writes only into its own group object.
 */
package com.android.chulinet.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.chulinet.R;
import com.android.chulinet.baseconfig.API;
import com.android.chulinet.basenet.RetrofitClient;
import com.android.chulinet.basenet.callback.BaseCallback;
import com.android.chulinet.entity.resp.CategoryItem;
import com.android.chulinet.entity.resp.category.BigCategoryModel;
import com.android.chulinet.entity.resp.home.basedata.BaseData;
import com.android.chulinet.ui.BaseActivity;
import com.android.chulinet.ui.home.adapter.SmallCategoryAdapter;
import com.android.chulinet.ui.home.viewmodel.HistoryUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every big category of the cached base data with all its small categories. Callers open it
 * without a transition ("key_from" 1), and it closes the same way.
 */
public class AllCategoryActivity extends BaseActivity {

    /**
     * Value of the "key_from" extra, 0 when absent; only 1 changes how finish() animates.
     */
    private int mFrom;
    private SmallCategoryAdapter mAdapter;
    private List<BigCategoryModel> mGroups = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_category);
        mFrom = getIntent().getIntExtra("key_from", 0);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView rvContent = findViewById(R.id.rv_content);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        // The list starts empty, and every row comes later through replaceData.
        mAdapter = new SmallCategoryAdapter(this, null);
        rvContent.setAdapter(mAdapter);

        BaseData baseData = HistoryUtils.getBaseData(this);
        // With no cached base data or no big categories, the list stays empty and no request is
        // sent.
        if (baseData == null || baseData.bigcate == null) return;
        for (CategoryItem bigcate : baseData.bigcate) {
            // One row per big category, in the cached order; its small categories fill in as they arrive.
            final BigCategoryModel group = new BigCategoryModel();
            group.groupname = bigcate.name;
            group.list = new ArrayList<>();
            mGroups.add(group);
            Map<String, Object> map = new HashMap<>();
            // Each request carries only the big category id, under "bigid".
            map.put("bigid", bigcate.id);
            RetrofitClient.getInstance(this).requestData(API.category, map, new BaseCallback<ArrayList<BigCategoryModel>>(this) {
                @Override
                public void onSuccess(ArrayList<BigCategoryModel> data) {
                    // The small categories of every returned model are merged into this one group,
                    // so an answer holding two models still fills a single row.
                    for (BigCategoryModel model : data) {
                        group.list.addAll(model.list);
                    }
                    // Passes the full group list again, so the state of every group so far is
                    // redrawn after each answer.
                    mAdapter.replaceData(mGroups);
                }
            });
        }
        // Shows the empty groups right away; the answers arrive later and fill them in.
        mAdapter.replaceData(mGroups);
    }

    @Override
    public void finish() {
        super.finish();
        // Placed after super.finish(), where overridePendingTransition replaces the exit
        // animation; 0 and 0 mean no animation at all.
        if (mFrom == 1) overridePendingTransition(0, 0);
    }
}
