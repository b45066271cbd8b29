/*
 * Binds three kinds of ListItem into two layouts: ListMorePromotion rows use item_list_more, while
 * promoted and plain posts share item_list_info and differ only in where their fields come from
 * and whether the label shows. Every row gets a click listener that routes through onItemClick,
 * which picks the target activity and its extras by item type. setData either replaces the rows or
 * appends a loaded page, then redraws all of them.
 */
package com.android.chulinet.ui.list;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.chulinet.R;
import com.android.chulinet.entity.resp.category.cardlist.Lists;
import com.android.chulinet.entity.resp.category.cardlist.Promotion;
import com.android.chulinet.ui.detail.DetailActivity;
import com.android.chulinet.ui.list.model.ListInfoItem;
import com.android.chulinet.ui.list.model.ListItem;
import com.android.chulinet.ui.list.model.ListMorePromotion;
import com.android.chulinet.ui.list.model.ListPromotion;
import com.android.chulinet.utils.BindUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the info lists: promoted posts, the "more promotions" link and plain posts. A post opens
 * DetailActivity, the link opens MoreVipInfoListActivity.
 */
public class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private final List<ListItem> mDatas = new ArrayList<>();

    public ListAdapter(Context context) {
        mContext = context;
    }

    /**
     * A first page clears the rows and a later page appends; the list passed in must not be null,
     * since addAll needs one.
     */
    public void setData(List<ListItem> datas, boolean isLoadMore) {
        if (!isLoadMore) {
            mDatas.clear();
        }
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id serves as the view type, so onCreateViewHolder inflates viewType directly.
        return mDatas.get(position) instanceof ListMorePromotion ? R.layout.item_list_more : R.layout.item_list_info;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(viewType, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ListItem item = mDatas.get(position);
        View view = holder.itemView;
        // Set before the early return, so the more-promotions row is clickable too.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(item);
            }
        });
        if (item instanceof ListMorePromotion) {
            return;
        }
        String cover, title, price, placeTime;
        if (item instanceof ListPromotion) {
            Promotion promotion = ((ListPromotion) item).promotion;
            cover = promotion.cover;
            title = promotion.title;
            price = promotion.price;
            // A promotion shows only its place, while a post shows its place and time joined by
            // two spaces: place A and time B give "A  B".
            placeTime = promotion.place;
        } else {
            // Any item that is neither kind of promotion is taken as a ListInfoItem.
            Lists info = ((ListInfoItem) item).item;
            cover = info.cover;
            title = info.title;
            price = info.price;
            placeTime = info.place + "  " + info.time;
        }
        BindUtil.imageLoader((ImageView) view.findViewById(R.id.iv_cover), cover);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_price)).setText(price);
        ((TextView) view.findViewById(R.id.tv_place_time)).setText(placeTime);
        // Promoted rows show the label and plain rows hide it, which also clears the label on a
        // recycled holder.
        view.findViewById(R.id.tv_label).setVisibility(item instanceof ListPromotion ? View.VISIBLE : View.GONE);
    }

    private void onItemClick(ListItem item) {
        Intent intent;
        if (item instanceof ListMorePromotion) {
            ListMorePromotion more = (ListMorePromotion) item;
            intent = new Intent(mContext, MoreVipInfoListActivity.class);
            // morekey, smallid and placeid go unchanged to the more-promotions list.
            intent.putExtra("morekey", more.morekey);
            intent.putExtra("smallid", more.smallid);
            intent.putExtra("placeid", more.placeid);
        } else {
            intent = new Intent(mContext, DetailActivity.class);
            // DetailActivity gets the post id from the promotion or from the plain post.
            intent.putExtra("infoId", item instanceof ListPromotion
                    ? ((ListPromotion) item).promotion.infoid : ((ListInfoItem) item).item.infoid);
        }
        mContext.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
