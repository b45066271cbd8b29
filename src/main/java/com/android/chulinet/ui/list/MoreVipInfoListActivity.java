/*
 * Shows a scrollable list of promotions fetched from API.promotion, filtered by "morekey",
 * "smallid" and an optional positive "placeid" taken from the launching intent. onCreate binds
 * views, installs the adapter and the refresh/load-more listeners, then issues the first request.
 * All requests share one params map and go through getData. The touch field records which kind of
 * request is running: -1 for the first load, 1 for a pull-to-refresh and 0 for load-more. The
 * callbacks use it to end the matching indicator and to tell the adapter whether the rows form a
 * next page. upid carries the last item's infoid forward as the next page's "lastid".
 */
package com.android.chulinet.ui.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.chulinet.R;
import com.android.chulinet.baseconfig.API;
import com.android.chulinet.basenet.RetrofitClient;
import com.android.chulinet.basenet.callback.BaseCallback;
import com.android.chulinet.entity.resp.category.cardlist.Promotion;
import com.android.chulinet.ui.BaseActivity;
import com.android.chulinet.ui.home.TabActivity;
import com.android.chulinet.ui.list.model.ListItem;
import com.android.chulinet.ui.list.model.ListPromotion;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreVipInfoListActivity extends BaseActivity
{

	@BindView(R.id.refreshLayout)
	RefreshLayout refreshLayout;
	@BindView(R.id.rv_list)
	RecyclerView recyclerView;
	@BindView(R.id.tv_vip)
	TextView tvVip;

	private ListAdapter mAdapter;

	/**
	 * Shared by every request; the listeners add or remove the paging keys before each getData
	 * call.
	 */
	private Map<String, Object> params = new HashMap<>();
	/**
	 * Starts at -1 and never returns to it once a refresh or load-more has happened.
	 */
	private int touch = -1;
	/**
	 * Stays null until a non-empty response arrives, so a load-more before that sends a null
	 * "lastid".
	 */
	private String upid;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more_vipinfo_list);
		ButterKnife.bind(this);
		// The VIP link is forced visible here regardless of the layout's initial state.
		tvVip.setVisibility(View.VISIBLE);
		initList();
		initData();
	}

	@OnClick(R.id.tv_vip)
	void gotoVip()
	{
		Intent intent = new Intent(this, TabActivity.class);
		intent.putExtra(TabActivity.KEY_TAB_INDEX, TabActivity.TAB_VIP);
		startActivity(intent);
	}

	@OnClick(R.id.iv_back)
	void back()
	{
		finish();
	}

	private void initList()
	{
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		mAdapter = new ListAdapter(this);
		recyclerView.setAdapter(mAdapter);
		refreshLayout.setOnRefreshListener(new OnRefreshListener()
		{
			@Override
			public void onRefresh(RefreshLayout refreshLayout)
			{
				// Removing "touch" and "lastid" makes the request identical to the initial one, so
				// the list restarts from its first page.
				touch = 1;
				params.remove("touch");
				params.remove("lastid");
				getData();
			}
		});

		refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener()
		{
			@Override
			public void onLoadMore(RefreshLayout refreshLayout)
			{
				// Sends "touch"="up" and the last seen infoid. For example, if the previous page
				// ended with infoid "57", then "lastid" is "57".
				touch = 0;
				params.put("touch", "up");
				params.put("lastid", upid);
				getData();
			}
		});
	}

	private void initData()
	{
		// A missing "smallid" is still sent, as 0. "placeid" is sent only when it is above 0.
		String morekey = getIntent().getStringExtra("morekey");
		int smallid = getIntent().getIntExtra("smallid", 0);
		params.put("morekey", morekey);
		params.put("smallid", smallid);
		int placeid = getIntent().getIntExtra("placeid", 0);
		if (placeid > 0)
		{
			params.put("placeid", placeid);
		}
		getData();
	}

	private void getData()
	{
		// Only the first load shows the loading overlay; refresh and load-more use the refresh
		// layout's own indicators.
		if (touch == -1)
			showLoading();
		RetrofitClient.getInstance(this).requestData(API.promotion, params,
				new BaseCallback<List<Promotion>>(this)
				{
					@Override
					public void onSuccess(List<Promotion> promotionInfo)
					{
						// The callbacks read touch when they run, not when the request was sent.
						if (touch == -1)
							hideLoading();
						if (touch == 0)
							refreshLayout.finishLoadMore(true);
						else if (touch == 1)
							refreshLayout.finishRefresh(true);

						// A null or empty response yields an empty list and leaves upid at its
						// previous value.
						List<ListItem> list = new ArrayList<>();
						if (promotionInfo != null && !promotionInfo.isEmpty())
						{
							upid = promotionInfo.get(promotionInfo.size() - 1).infoid;
							for (Promotion promotion : promotionInfo)
							{
								ListPromotion item = new ListPromotion();
								item.promotion = promotion;
								list.add(item);
							}
						}
						// The second argument is true only for load-more, so the adapter can tell
						// a next page apart from a fresh first page.
						mAdapter.setData(list, touch == 0);
					}

					@Override
					public void onFailure(String error)
					{
						// The base failure handling runs first; afterwards, only the indicator for
						// the current touch is ended, as failed.
						super.onFailure(error);
						if (touch == -1)
							hideLoading();
						if (touch == 0)
							refreshLayout.finishLoadMore(false);
						else if (touch == 1)
							refreshLayout.finishRefresh(false);
					}
				});
	}
}
