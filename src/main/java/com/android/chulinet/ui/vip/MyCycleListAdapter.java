/*
 * Backs a RecyclerView with one in-memory list of carousel entries. setData replaces or appends
 * rows, and each row shows the title and the city. A delete tap only reports the entry's id to the
 * listener. The row leaves the list through deleteItem, which removes it and animates the removal.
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
import com.android.chulinet.entity.resp.vip.CycleListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the user's carousel entries: title and city, with delete.
 */
public class MyCycleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<CycleListItem> datas = new ArrayList<>();
    private OnClickItemListener listener;

    public MyCycleListAdapter(Context context) {
        this.context = context;
    }

    public void setListener(OnClickItemListener listener) {
        this.listener = listener;
    }

    /**
     * With isAdd false the list is cleared first, so a null list empties the adapter; with isAdd
     * true a null list leaves the rows as they were. Either way the whole list is redrawn.
     */
    public void setData(List<CycleListItem> list, boolean isAdd) {
        if (!isAdd) {
            datas.clear();
        }
        if (list != null) {
            datas.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Removes only the first entry whose id equals the given one and animates that single removal;
     * an id not in the list changes nothing.
     */
    public void deleteItem(String id) {
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).id.equals(id)) {
                datas.remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass serves as the
        // holder, and the row's views are looked up again on each bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_cycle, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final CycleListItem item = datas.get(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.tv_title)).setText(item.title);
        ((TextView) view.findViewById(R.id.tv_city)).setText("轮展城市：" + item.city);
        // The click captures the bound item rather than its position. After deleteItem shifts
        // later rows up without rebinding them, each delete still reports its own entry's id. The
        // listener is read at click time, so it may be set after the rows are bound.
        view.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.delete(item.id);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public interface OnClickItemListener {
        void delete(String id);
    }
}
