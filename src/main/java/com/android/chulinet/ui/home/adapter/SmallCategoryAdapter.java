package com.android.chulinet.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.chulinet.entity.resp.category.BigCategoryModel;

import java.util.List;

public class SmallCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public SmallCategoryAdapter(Context context, List<BigCategoryModel> datas) {
    }

    public void replaceData(List<BigCategoryModel> datas) {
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
}
