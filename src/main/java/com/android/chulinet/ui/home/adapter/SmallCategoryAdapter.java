/*
 * Shows the small categories of the category tab grouped by big category: each row binds its group
 * as category and fills a nested three-column grid with the group's list, whose cells open the
 * info list through CategoryGridAdapter.OPEN_LIST. replaceData copies the given groups into the
 * adapter's own list, so the caller's list is never kept.
 */
package com.android.chulinet.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.chulinet.R;
import com.android.chulinet.databinding.SmallCategoryItemBinding;
import com.android.chulinet.entity.resp.category.BigCategoryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per group: its name and a grid of its small categories. A tap opens the info list.
 */
public class SmallCategoryAdapter extends RecyclerView.Adapter<CategoryGridAdapter.Holder> {

    private Context mContext;
    private List<BigCategoryModel> mDatas = new ArrayList<>();

    public SmallCategoryAdapter(Context context, List<BigCategoryModel> datas) {
        mContext = context;
        replaceData(datas);
    }

    public void replaceData(List<BigCategoryModel> datas) {
        mDatas.clear();
        // A null list empties the adapter instead of failing.
        if (datas != null) mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public CategoryGridAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        SmallCategoryItemBinding binding = SmallCategoryItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
        // The layout manager is set once per holder; each bind only swaps the grid adapter.
        binding.rvContent.setLayoutManager(new GridLayoutManager(mContext, 3));
        return new CategoryGridAdapter.Holder(binding);
    }

    @Override
    public void onBindViewHolder(CategoryGridAdapter.Holder holder, int position) {
        SmallCategoryItemBinding binding = (SmallCategoryItemBinding) holder.binding;
        BigCategoryModel group = mDatas.get(position);
        binding.setCategory(group);
        // A fresh grid adapter on every bind keeps recycled rows from showing an old group's
        // items.
        binding.rvContent.setAdapter(new CategoryGridAdapter(R.layout.all_category_item, group.list, CategoryGridAdapter.OPEN_LIST));
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
