/*
 * Shows category cells in a grid, inflating whichever layout id it was built with and binding each
 * cell through data binding variables rather than a typed binding. The click handler is set once
 * per created holder, while the category is set on each bind, into variable 1 for home_all_item
 * and variable 2 otherwise. OPEN_LIST is the shared handler for small-category grids; HomeAdapter
 * supplies its own handler for big categories. Holder only keeps the binding, and the big and
 * small category adapters reuse it.
 */
package com.android.chulinet.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.chulinet.R;
import com.android.chulinet.databinding.HomeAllItemBinding;
import com.android.chulinet.entity.resp.CategoryItem;
import com.android.chulinet.glide.ImageUtils;
import com.android.chulinet.ui.home.viewmodel.HistoryUtils;
import com.android.chulinet.ui.list.InfoListActivity;

import java.util.List;

/**
 * A grid of category cells (home_all_item, home_category_item or all_category_item); a tap goes
 * to the handler the cells are bound with.
 */
public class CategoryGridAdapter extends RecyclerView.Adapter<CategoryGridAdapter.Holder> {

    /**
     * Opens the info list of a small category and saves it to the category history.
     */
    public static final HandlerClick OPEN_LIST = new HandlerClick() {
        @Override
        public void onBigcateClick(View view, CategoryItem item) {
            Context context = view.getContext();
            Intent intent = new Intent(context, InfoListActivity.class);
            intent.putExtra("cateId", item.id);
            intent.putExtra("cateName", item.name);
            context.startActivity(intent);
            // Saved under category_history, where the most recently opened category comes first.
            HistoryUtils.saveHistory(context, item);
        }
    };

    private int layoutId;
    private List<CategoryItem> datas;
    private HandlerClick handler;

    public CategoryGridAdapter(int layoutId, List<CategoryItem> datas, HandlerClick handler) {
        this.layoutId = layoutId;
        this.datas = datas;
        this.handler = handler;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        // Variable ids as the Impl classes read them: 5 handler, 1 bigcate, 2 category.
        binding.setVariable(5, handler);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.binding.setVariable(layoutId == R.layout.home_all_item ? 1 : 2, datas.get(position));
        // Only home_all_item gets its icon loaded here, with placeholder 0, and the cast to
        // HomeAllItemBinding holds only for that layout.
        if (layoutId == R.layout.home_all_item) {
            ImageUtils.displayImage(holder.itemView.getContext(), datas.get(position).icon, ((HomeAllItemBinding) holder.binding).ivIcon, 0);
        }
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty grid; the list is kept by reference, so any later change to
        // it needs a refresh from the caller.
        return datas == null ? 0 : datas.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        ViewDataBinding binding;

        Holder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
