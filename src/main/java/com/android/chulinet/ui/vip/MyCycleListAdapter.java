package com.android.chulinet.ui.vip;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.chulinet.entity.resp.vip.CycleListItem;

import java.util.List;

public class MyCycleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public MyCycleListAdapter(Context context) {
    }

    public void setListener(OnClickItemListener listener) {
    }

    public void setData(List<CycleListItem> datas, boolean isAdd) {
    }

    public void deleteItem(String id) {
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

    public interface OnClickItemListener {
        void delete(String id);
    }
}
