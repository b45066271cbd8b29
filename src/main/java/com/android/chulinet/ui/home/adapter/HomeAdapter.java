/*
 * Builds the home page as a vertical list of sections, each a home_section view holding a title
 * and a nested four-column grid. A HomeAllItem becomes an untitled grid of big categories whose
 * taps go to mBigcateClick; any other item is treated as a HomeCategoryItem and shows its title,
 * icon and small categories, with taps handled by CategoryGridAdapter.OPEN_LIST. setData swaps the
 * whole list and redraws every section.
 */
package com.android.chulinet.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.chulinet.R;
import com.android.chulinet.entity.resp.CategoryItem;
import com.android.chulinet.ui.home.TabActivity;
import com.android.chulinet.ui.home.viewmodel.HomeAllItem;
import com.android.chulinet.ui.home.viewmodel.HomeCategoryItem;
import com.android.chulinet.ui.home.viewmodel.HomeItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per section: the big categories (no title), then titled grids of small categories.
 */
public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<HomeItem> mDatas = new ArrayList<>();

    /**
     * A big category opens the category tab on it, through TabActivity's onNewIntent.
     */
    private HandlerClick mBigcateClick = new HandlerClick() {
        @Override
        public void onBigcateClick(View view, CategoryItem item) {
            // Asks TabActivity for its category tab and passes the tapped category's id under
            // selectedId.
            Intent intent = new Intent(mContext, TabActivity.class);
            intent.putExtra(TabActivity.KEY_TAB_INDEX, TabActivity.TAB_CATE);
            intent.putExtra("selectedId", item.id);
            mContext.startActivity(intent);
        }
    };

    public HomeAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<HomeItem> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_section, parent, false);
        RecyclerView rvContent = view.findViewById(R.id.rv_content);
        // Each section holder gets its grid layout manager once; on rebind only the grid adapter
        // changes.
        rvContent.setLayoutManager(new GridLayoutManager(mContext, 4));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView tvTitle = holder.itemView.findViewById(R.id.tv_title);
        RecyclerView rvContent = holder.itemView.findViewById(R.id.rv_content);
        HomeItem item = mDatas.get(position);
        if (item instanceof HomeAllItem) {
            tvTitle.setVisibility(View.GONE);
            // A new grid adapter is made on every bind, so a recycled section shows its new item's
            // categories.
            rvContent.setAdapter(new CategoryGridAdapter(R.layout.home_all_item, ((HomeAllItem) item).Hotbigcate, mBigcateClick));
        } else {
            // Every item that is not a HomeAllItem must be a HomeCategoryItem, or this cast
            // throws.
            HomeCategoryItem category = (HomeCategoryItem) item;
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(category.title);
            // Places the icon at the start of the title; a null icon leaves the title without one.
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(category.icon, null, null, null);
            rvContent.setAdapter(new CategoryGridAdapter(R.layout.home_category_item, category.HotSmallcate, CategoryGridAdapter.OPEN_LIST));
        }
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }
}
