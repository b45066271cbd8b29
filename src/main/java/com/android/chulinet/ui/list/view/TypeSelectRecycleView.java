/*
 * Shows CommonIdName names as fixed-height white rows over a dimmed RecyclerView background and
 * reports choices to one listener. A row tap reports that row's item. A finger lifted over empty
 * space below the rows reports null. setData swaps in the given list without copying it and
 * redraws; the adapter reads mDatas on every bind and count.
 */
package com.android.chulinet.ui.list.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.chulinet.R;
import com.android.chulinet.entity.resp.CommonIdName;
import com.android.chulinet.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-level choice list over a dimmed background; a tap on the background reports no item.
 */
public class TypeSelectRecycleView extends RecyclerView {

    /**
     * Replaced by setData without copying. It starts empty so getItemCount works before any data
     * arrives.
     */
    private List<CommonIdName> mDatas = new ArrayList<>();
    private OnTypeChangedListener mListener;

    public TypeSelectRecycleView(Context context) {
        super(context);
        setBackgroundColor(0x66000000);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView tv = new TextView(parent.getContext());
                // Rows are 44 dp tall with 15 dp of left padding; ScreenUtils converts both dp
                // values to pixels.
                tv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dpToPxInt(getContext(), 44)));
                tv.setGravity(Gravity.CENTER_VERTICAL);
                tv.setPadding(ScreenUtils.dpToPxInt(getContext(), 15), 0, 0, 0);
                tv.setBackgroundColor(Color.WHITE);
                tv.setTextColor(getResources().getColor(R.color.color_2f2f2f));
                // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
                return new ViewHolder(tv) {
                };
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                final CommonIdName item = mDatas.get(position);
                ((TextView) holder.itemView).setText(item.name);
                // Set on every bind, so a recycled row reports the item it now shows rather than
                // an earlier one.
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        notifyChange(item);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return mDatas.size();
            }
        });
    }

    public void setData(List<CommonIdName> datas) {
        mDatas = datas;
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Only ACTION_UP with no child under the point counts as a background tap; row taps go to
        // each row's own listener. The event is still passed to super, so scrolling keeps working.
        if (e.getAction() == MotionEvent.ACTION_UP && findChildViewUnder(e.getX(), e.getY()) == null) {
            notifyChange(null);
        }
        return super.onTouchEvent(e);
    }

    private void notifyChange(CommonIdName item) {
        if (mListener != null) {
            mListener.onTypeChanged(item);
        }
    }

    public void setOnTypeChangedListener(OnTypeChangedListener listener) {
        mListener = listener;
    }

    public interface OnTypeChangedListener {
        void onTypeChanged(CommonIdName item);
    }
}
