/*
 * Shows the chosen cities as rows, each with its name and a delete icon. A tap on the icon is only
 * reported to an OnDeleteListener; nothing is removed here. The rows on screen change only when
 * setData is called again with a new list.
 */
package com.android.chulinet.ui.vip.city;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.chulinet.R;
import com.android.chulinet.entity.resp.CommonIdName;

import java.util.ArrayList;
import java.util.List;

public class CityConfirmAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The adapter's own list: setData copies entries into it, so later changes to the caller's
     * list do not reach the rows until setData runs again.
     */
    private List<CommonIdName> datas = new ArrayList<>();
    private OnDeleteListener onDeleteListener;

    public CityConfirmAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list is ignored and the rows already shown stay; otherwise the contents are replaced,
     * not appended, so an empty list clears them.
     */
    public void setData(List<CommonIdName> cities) {
        if (cities == null) return;
        datas.clear();
        datas.addAll(cities);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is not consulted.
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_select_city, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ItemHolder) holder).bind(datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 :datas.size();
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to getItemCount() - 1.
     */
    public CommonIdName getData(int index) {
        return datas.get(index);
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Called on every rebind, so the click listener is replaced each time and always refers to
         * the city now shown in this row.
         */
        public void bind(CommonIdName city) {
            tvTitle.setText(city.name);
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read when the icon is tapped, not when the row is bound, so
                    // setting it after the rows appear still takes effect; with no listener the
                    // tap does nothing.
                    if (onDeleteListener != null) {
                        onDeleteListener.onDelete(city);
                    }
                }
            });
        }
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    public interface OnDeleteListener {
        void onDelete(CommonIdName city);
    }
}
