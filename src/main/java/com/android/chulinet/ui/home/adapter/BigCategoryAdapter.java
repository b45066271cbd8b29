/*
 * Lists big categories in a row and marks the one whose id equals the selected id. A tap on a cell
 * calls setSelectedId with that cell's id, which redraws every cell and then calls the listener
 * with the position and id, so selecting in code and selecting by touch take the same path. The
 * cells reuse CategoryGridAdapter.Holder and cast its binding to BigCategoryItemBinding.
 */
package com.android.chulinet.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.chulinet.databinding.BigCategoryItemBinding;
import com.android.chulinet.entity.resp.CategoryItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The big categories in a row; the selected one is marked. Selecting, by a tap or by
 * setSelectedId, tells the listener so its small categories load.
 */
public class BigCategoryAdapter extends RecyclerView.Adapter<CategoryGridAdapter.Holder> {

    private Context mContext;
    private List<CategoryItem> mDatas;
    /**
     * Id of the marked category; it starts at 0, so a category with id 0 shows as selected before
     * any call.
     */
    private int mSelectedId;
    private OnItemClickListener mListener;

    public BigCategoryAdapter(Context context, List<CategoryItem> datas) {
        mContext = context;
        mDatas = datas == null ? new ArrayList<CategoryItem>() : datas;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setSelectedId(int id) {
        mSelectedId = id;
        notifyDataSetChanged();
        // Runs after the redraw and calls the listener once for every item with that id, even when
        // that id was already selected; an id not in the list marks nothing and calls nobody.
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).id == id && mListener != null) {
                mListener.onItemClick(i, id);
            }
        }
    }

    @Override
    public CategoryGridAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryGridAdapter.Holder(BigCategoryItemBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryGridAdapter.Holder holder, int position) {
        final CategoryItem item = mDatas.get(position);
        BigCategoryItemBinding binding = (BigCategoryItemBinding) holder.binding;
        binding.setCategory(item);
        binding.setSelected(item.id == mSelectedId);
        binding.executePendingBindings();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedId(item.id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, int id);
    }
}
