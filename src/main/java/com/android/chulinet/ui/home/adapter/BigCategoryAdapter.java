package com.android.chulinet.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.chulinet.entity.resp.CategoryItem;

import java.util.List;

public class BigCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public BigCategoryAdapter(Context context, List<CategoryItem> datas) {
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
    }

    public void setSelectedId(int id) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, int id);
    }
}
