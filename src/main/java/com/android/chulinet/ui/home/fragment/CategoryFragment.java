/*
 * Shows a horizontal strip of big categories read from cached base data, with a vertical list of
 * small categories below it. Tapping a big category centres it in the strip through
 * scrollToPosition, and getDatas fetches that category's children from the server. The success
 * callback of getDatas replaces the small-category list. On creation the first big category is
 * only marked selected; the small adapter is built with null data and is filled only by getDatas.
 * An icon opens the full category screen, and setBigcateId changes the highlighted big category
 * once the view exists.
 */
package com.android.chulinet.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.chulinet.R;
import com.android.chulinet.baseconfig.API;
import com.android.chulinet.basenet.RetrofitClient;
import com.android.chulinet.basenet.callback.BaseCallback;
import com.android.chulinet.databinding.CategoryFragmentBinding;
import com.android.chulinet.entity.resp.CategoryItem;
import com.android.chulinet.entity.resp.category.BigCategoryModel;
import com.android.chulinet.entity.resp.home.basedata.BaseData;
import com.android.chulinet.ui.home.AllCategoryActivity;
import com.android.chulinet.ui.home.adapter.BigCategoryAdapter;
import com.android.chulinet.ui.home.adapter.SmallCategoryAdapter;
import com.android.chulinet.ui.home.viewmodel.HistoryUtils;
import com.android.chulinet.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryFragment extends BaseLazyLoadFragment {

    CategoryFragmentBinding mBinding;
    private BigCategoryAdapter adapter;
    private SmallCategoryAdapter smallAdapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding = CategoryFragmentBinding.bind(view);
        BaseData baseData = HistoryUtils.getBaseData(getContext());
        // Stays null when no base data is cached, and the adapter is then given null.
        List<CategoryItem> bigcate = null;
        if (baseData != null)
            bigcate = baseData.bigcate;

        mBinding.rvBigCate.setHasFixedSize(true);
        mBinding.rvBigCate.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new BigCategoryAdapter(getContext(), bigcate);
        adapter.setOnItemClickListener(new BigCategoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, int id) {
                scrollToPosition(position);
                getDatas(id);
            }
        });
        mBinding.rvBigCate.setAdapter(adapter);
        //默认选中第一个大类
        if (bigcate != null && !bigcate.isEmpty()) {
            // Only the selection is set here; no small-category request is made for this default.
            int defaultId = bigcate.get(0).id;
            adapter.setSelectedId(defaultId);
        }

        mBinding.iconAll.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                Intent intent = new Intent(mActivity, AllCategoryActivity.class);
                 intent.putExtra("key_from", 1);
                 mActivity.startActivity(intent);
                 // Passing 0, 0 switches screens with no animation.
                 mActivity.overridePendingTransition(0, 0);
             }
        });

        smallAdapter = new SmallCategoryAdapter(getContext(), null);
        mBinding.rvCate.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mBinding.rvCate.setAdapter(smallAdapter);
    }

    // 将选中的大类滚动到列表中间，不在屏幕内时直接定位
    private void scrollToPosition(final int position) {
        LinearLayoutManager mLayoutManager = (LinearLayoutManager)mBinding.rvBigCate.getLayoutManager();
        int margin = 6;
        // The target is the strip's middle less a 6dp margin in pixels. For example, a 1080px wide
        // strip at density 3 gives 540 - 18 = 522.
        int offset = mBinding.rvBigCate.getWidth() / 2 - ScreenUtils.dpToPxInt(getContext(), margin);
        boolean found = false;
        // Only laid-out children are searched, so an item that has scrolled off screen is not
        // found here.
        for (int i = 0; i < mBinding.rvBigCate.getChildCount(); i++) {
            View view = mBinding.rvBigCate.getChildAt(i);
            RecyclerView.ViewHolder viewHolder = mBinding.rvBigCate.getChildViewHolder(view);
            int pos = viewHolder.getAdapterPosition();
            if (pos == position) {
                found = true;
                int left = mLayoutManager.getDecoratedLeft(view);
                int right = mLayoutManager.getDecoratedRight(view);
                int center = (left + right) / 2;
                // Scrolls by the distance from the item's centre to the target. An item centred at
                // 800 with an offset of 522 moves the content 278px to the left.
                mBinding.rvBigCate.scrollBy(center - offset, 0);
                break;
            }
        }
        if (!found) {
            // For an item that is not laid out, this jumps so the item sits 30px from the start
            // edge, without centring it.
            mLayoutManager.scrollToPositionWithOffset(position, 30);
        }
    }

    public void setBigcateId(int id) {
        // Before onViewCreated the adapter is null, and the id is dropped.
        if (adapter != null)
            adapter.setSelectedId(id);
    }

    private void getDatas(int id) {
        Map<String, Object> map = new HashMap<>();
        // The server takes the big category id under the key bigid.
        map.put("bigid", id);
        RetrofitClient.getInstance(getContext()).requestData(API.category, map, new BaseCallback<ArrayList<BigCategoryModel>>(getContext()) {
            @Override
            public void onSuccess(ArrayList<BigCategoryModel> data) {
                smallAdapter.replaceData(data);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.category_fragment;
    }

    @Override
    public void onFragmentFirstVisible() {

    }
}
