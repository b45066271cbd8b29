/*
 * Keeps the user's tops in one in-memory list for a RecyclerView and lets callers change single
 * rows by id. deleteItem removes a row, while updateRank and updatePlan edit the stored item in
 * place and redraw only that row. All three share the linear lookup in indexOf. Each row's holder
 * keeps the item it last bound and turns taps into calls on OnClickItemListener. The adapter sends
 * no requests itself; rows change only when these methods are called.
 */
package com.android.chulinet.ui.vip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.chulinet.R;
import com.android.chulinet.entity.resp.vip.TopListItem;
import com.android.chulinet.entity.resp.vip.TopPlanModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the user's tops: title, places, rank and plan, with 顶一下, delete and the plan actions.
 */
public class MyTopListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<TopListItem> datas = new ArrayList<>();
    private OnClickItemListener listener;

    public MyTopListAdapter(Context context) {
        this.context = context;
    }

    public void setListener(OnClickItemListener listener) {
        this.listener = listener;
    }

    /**
     * With isAdd false the list is cleared first, so a null list empties it; with isAdd true a
     * null list changes nothing. The whole list is redrawn in both cases.
     */
    public void setData(List<TopListItem> list, boolean isAdd) {
        if (!isAdd) {
            datas.clear();
        }
        if (list != null) {
            datas.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * An id not in the list leaves everything unchanged; otherwise the row is removed and later
     * rows shift up by one.
     */
    public void deleteItem(String tid) {
        int index = indexOf(tid);
        if (index >= 0) {
            datas.remove(index);
            notifyItemRemoved(index);
        }
    }

    // 顶一下 puts the top in first place again.
    public void updateRank(String id) {
        int index = indexOf(id);
        if (index >= 0) {
            datas.get(index).rank = 1;
            notifyItemChanged(index);
        }
    }

    /**
     * The new plan replaces the old one on the stored item. When the plan was null before,
     * rebinding switches the row from 未设置 and 设置计划 to the plan text and 修改计划.
     */
    public void updatePlan(String id, TopPlanModel plan) {
        int index = indexOf(id);
        if (index >= 0) {
            datas.get(index).plan = plan;
            notifyItemChanged(index);
        }
    }

    /**
     * Returns the position of the first item whose id equals the given one, or -1. The stored id
     * is the receiver of equals, so a null argument finds nothing.
     */
    private int indexOf(String id) {
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).id.equals(id)) {
                return i;
            }
        }
        return -1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_my_top, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ItemHolder) holder).bind(datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Listeners are attached once per holder in the constructor, not on each bind. onClick reads
     * the item field, which bind replaces whenever the holder is reused for another row.
     */
    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvTitle;
        TextView tvPlaces;
        TextView tvRank;
        TextView tvPlan;
        TextView tvSetPlan;
        TopListItem item;

        ItemHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvPlaces = itemView.findViewById(R.id.tv_places);
            tvRank = itemView.findViewById(R.id.tv_rank);
            tvPlan = itemView.findViewById(R.id.tv_plan);
            tvSetPlan = itemView.findViewById(R.id.tv_set_plan);
            tvPlan.setOnClickListener(this);
            tvSetPlan.setOnClickListener(this);
            itemView.findViewById(R.id.tv_top).setOnClickListener(this);
            itemView.findViewById(R.id.tv_delete).setOnClickListener(this);
        }

        void bind(TopListItem item) {
            this.item = item;
            tvTitle.setText(item.title);
            tvPlaces.setText("置顶位置：" + item.places);
            // Example: rank 3 shows 当前排名：第3位, and after updateRank the same row shows 第1位.
            tvRank.setText("当前排名：第" + item.rank + "位");
            // A plan with time 08:00 and 7 days reads 置顶计划：每天08:00，共7天; without a plan the row
            // reads 未设置 and the button offers 设置计划.
            tvPlan.setText(item.plan == null ? "置顶计划：未设置" : "置顶计划：每天" + item.plan.time + "，共" + item.plan.days + "天");
            tvSetPlan.setText(item.plan == null ? "设置计划" : "修改计划");
        }

        @Override
        public void onClick(View v) {
            if (listener == null) {
                return;
            }
            // tv_top, tv_delete and tv_set_plan each have their own branch, so the final else is
            // reached only by tv_plan, and it reports only when a plan exists. setPlan passes the
            // current plan, which is null when none is set.
            int id = v.getId();
            if (id == R.id.tv_top) {
                listener.setTop(item.id);
            } else if (id == R.id.tv_delete) {
                listener.delete(item.id);
            } else if (id == R.id.tv_set_plan) {
                listener.setPlan(item.id, item.plan);
            } else if (item.plan != null) {
                listener.showPlan(item.plan);
            }
        }
    }

    public interface OnClickItemListener {
        void setTop(String tid);

        void delete(String tid);

        void setPlan(String tid, TopPlanModel plan);

        void showPlan(TopPlanModel plan);
    }
}
