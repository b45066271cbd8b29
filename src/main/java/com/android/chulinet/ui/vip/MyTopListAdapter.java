package com.android.chulinet.ui.vip;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.chulinet.entity.resp.vip.TopListItem;
import com.android.chulinet.entity.resp.vip.TopPlanModel;

import java.util.List;

public class MyTopListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public MyTopListAdapter(Context context) {
    }

    public void setListener(OnClickItemListener listener) {
    }

    public void setData(List<TopListItem> datas, boolean isAdd) {
    }

    public void deleteItem(String tid) {
    }

    public void updateRank(String id) {
    }

    public void updatePlan(String id, TopPlanModel plan) {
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
        void setTop(String tid);

        void delete(String tid);

        void setPlan(String tid, TopPlanModel plan);

        void showPlan(TopPlanModel plan);
    }
}
