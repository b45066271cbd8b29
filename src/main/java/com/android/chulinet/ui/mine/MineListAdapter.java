/*
 * Keeps one list of rows and picks the binding per item at bind time: MessageModel rows hide the
 * cover, and every other item is treated as a Lists post. setData either replaces or appends and
 * then redraws every row. Post rows report taps to the click listener. When an edit listener is
 * set, they also show the edit control and report edits to it. All rows share the item_mine_list
 * layout and a single view type.
 */
package com.android.chulinet.ui.mine;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.chulinet.R;
import com.android.chulinet.entity.resp.category.cardlist.Lists;
import com.android.chulinet.entity.resp.mine.MessageModel;
import com.android.chulinet.glide.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of posts (Lists: cover, title, price, place and time) or of messages (title, content and
 * time) for the mine screens.
 */
public class MineListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    /**
     * Holds both posts and messages, so items are typed Object and told apart with instanceof in
     * onBindViewHolder.
     */
    private final List<Object> mData = new ArrayList<>();
    private OnItemClickListener mListener;
    private OnEditListener mEditListener;

    public MineListAdapter(Context context) {
        mContext = context;
    }

    /**
     * With isAdd false the list is cleared first: 10 rows then setData of 5 items gives 5, while
     * isAdd true gives 15. A null list adds nothing but still clears when isAdd is false.
     */
    public void setData(List<?> list, boolean isAdd) {
        if (!isAdd) {
            mData.clear();
        }
        if (list != null) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** Shows an edit control on each post; without a listener there is none. */
    public void setOnEditListener(OnEditListener listener) {
        mEditListener = listener;
    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Views are looked up on each bind instead of being cached in the holder.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_mine_list, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        ImageView ivCover = view.findViewById(R.id.iv_cover);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvDesc = view.findViewById(R.id.tv_desc);
        TextView tvInfo = view.findViewById(R.id.tv_info);
        View tvEdit = view.findViewById(R.id.tv_edit);
        Object o = mData.get(position);
        if (o instanceof MessageModel) {
            MessageModel message = (MessageModel) o;
            ivCover.setVisibility(View.GONE);
            tvTitle.setText(message.title);
            tvDesc.setText(message.content);
            tvInfo.setText(message.time);
            return;
        }
        // Callers must pass only MessageModel or Lists items, since everything not caught above is
        // cast to Lists.
        final Lists item = (Lists) o;
        // The cover view is shown only when the post has a non-empty cover string.
        ivCover.setVisibility(TextUtils.isEmpty(item.cover) ? View.GONE : View.VISIBLE);
        ImageUtils.displayImage(mContext, item.cover, ivCover, 0);
        tvTitle.setText(item.title);
        tvDesc.setText(item.price);
        // Place and time share one line, separated by two spaces.
        tvInfo.setText(item.place + "  " + item.time);
        // Read on each bind, so an edit listener set after rows are drawn shows on them only once
        // they bind again.
        tvEdit.setVisibility(mEditListener != null ? View.VISIBLE : View.GONE);
        // Both listeners are set on every bind, so a recycled row reports the post it now holds.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onItemClick(item);
            }
        });
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditListener.onEdit(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public interface OnItemClickListener {
        void onItemClick(Lists item);
    }

    public interface OnEditListener {
        void onEdit(Lists item);
    }
}
