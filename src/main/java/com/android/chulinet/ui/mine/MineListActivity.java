/*
 * Subclasses call initList once from onCreate. It sets the layout and builds the adapter, and when
 * an api is given it hooks pull-down and load-more to getData. getData posts the shared params map
 * to that api and keeps the answer's upid as the cursor for the next page. It then hands the lists
 * to showList, which replaces or appends rows and toggles the empty text. Without an api, the
 * screen shows only what a subclass passes to showList. The params map persists across requests,
 * so the paging keys have to be removed before each reload.
 */
package com.android.chulinet.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.chulinet.R;
import com.android.chulinet.basenet.RetrofitClient;
import com.android.chulinet.basenet.callback.BaseCallback;
import com.android.chulinet.entity.resp.category.cardlist.CardListModel;
import com.android.chulinet.entity.resp.category.cardlist.Lists;
import com.android.chulinet.ui.BaseActivity;
import com.android.chulinet.ui.detail.DetailActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A titled list screen of the mine tab. Given an api, it pages `{upid, lists}` answers: pull down
 * reloads, the end of the list asks for the posts after upid. A post opens DetailActivity.
 */
public class MineListActivity extends BaseActivity implements MineListAdapter.OnItemClickListener {

    protected MineListAdapter mAdapter;
    private RefreshLayout refreshLayout;
    private TextView tvEmpty;
    private String mApi;
    /**
     * Holds the paging keys touch and lastid between calls. It is empty for the first load and
     * after each refresh.
     */
    private final Map<String, Object> params = new HashMap<>();
    /**
     * Cursor taken from the last successful answer; 0 means there is no further page.
     */
    private long upid;

    protected void initList(String title, String api) {
        setContentView(R.layout.activity_mine_list);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvEmpty = findViewById(R.id.tv_empty);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MineListAdapter(this);
        mAdapter.setListener(this);
        recyclerView.setAdapter(mAdapter);
        mApi = api;
        // With no api no listeners are set, so getData is never called and the list holds only
        // what showList receives.
        if (api == null) {
            return;
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Removing both keys turns the next request back into a first-page load.
                params.remove("touch");
                params.remove("lastid");
                getData(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // Also true before any answer arrives, since upid starts at 0.
                if (upid == 0) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                // For example, upid 4821 from the last answer sends touch=up and lastid=4821, and
                // the posts that come back are appended.
                params.put("touch", "up");
                params.put("lastid", upid);
                getData(true);
            }
        });
        getData(false);
    }

    private void getData(final boolean isLoadMore) {
        RetrofitClient.getInstance(this).requestData(mApi, params, new BaseCallback<CardListModel>(this) {
            @Override
            public void onSuccess(CardListModel data) {
                // Both finish calls run on every answer, so one callback serves both refresh and
                // load-more without tracking which one started it.
                refreshLayout.finishRefresh(true);
                refreshLayout.finishLoadMore(true);
                // Overwritten on every answer, including a refresh, so after a reload paging
                // continues from the new first page.
                upid = data.upid;
                showList(data.lists, isLoadMore);
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
            }
        });
    }

    protected void showList(List<?> list, boolean isAdd) {
        mAdapter.setData(list, isAdd);
        // Counted after the update, so an appended empty page keeps the existing rows and the
        // empty text hidden.
        tvEmpty.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(Lists item) {
        startActivity(new Intent(this, DetailActivity.class).putExtra("infoId", item.infoid));
    }
}
