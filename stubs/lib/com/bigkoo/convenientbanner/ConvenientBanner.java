// Stand-in for com.bigkoo.convenientbanner.ConvenientBanner (which no usable registry package serves here): a looping picture banner on a paging RecyclerView.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * No page indicator dots are drawn, whereas the library can show them through setPageIndicator.
 */
public class ConvenientBanner<T> extends FrameLayout {
    /** With more than one page the adapter repeats the pages this many times, so turning loops. */
    private static final int LOOPS = 10000;

    private final RecyclerView mPager;
    private final LinearLayoutManager mLayoutManager;
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            int count = mPager.getAdapter().getItemCount();
            if (count > 1) {
                int next = (mPosition + 1) % count;
                mPager.smoothScrollToPosition(next);
                select(next);
            }
            mHandler.postDelayed(this, mTurningTime);
        }
    };
    private CBViewHolderCreator mCreator;
    private List<T> mDatas = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private OnPageChangeListener mOnPageChangeListener;
    /** Adapter position of the page shown. */
    private int mPosition;
    private long mTurningTime;
    private boolean mTurning;

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new RecyclerView(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mPager.setLayoutManager(mLayoutManager);
        mPager.setAdapter(new PageAdapter());
        mSnapHelper.attachToRecyclerView(mPager);
        mPager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                View page = mSnapHelper.findSnapView(mLayoutManager);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && page != null) {
                    select(mLayoutManager.getPosition(page));
                }
            }
        });
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ConvenientBanner<T> setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        mCreator = holderCreator;
        // The list is copied, so the caller's later edits to it never show; the library keeps the
        // caller's list and shows such edits after its notifyDataSetChanged.
        mDatas = datas == null ? new ArrayList<T>() : new ArrayList<>(datas);
        mPager.getAdapter().notifyDataSetChanged();
        mPosition = mDatas.size() > 1 ? mDatas.size() * (LOOPS / 2) : 0;
        mLayoutManager.scrollToPosition(mPosition);
        return this;
    }

    /**
     * Turning goes on while a finger holds a page, whereas the library stops turning on touch down
     * and starts it again on release.
     */
    public ConvenientBanner<T> startTurning(long autoTurningTime) {
        stopTurning();
        mTurning = true;
        mTurningTime = autoTurningTime;
        mHandler.postDelayed(mTurn, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        mTurning = false;
        mHandler.removeCallbacks(mTurn);
    }

    public boolean isTurning() {
        return mTurning;
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        return this;
    }

    public ConvenientBanner<T> setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        mOnPageChangeListener = onPageChangeListener;
        return this;
    }

    private int getCurrentItem() {
        return mDatas.isEmpty() ? 0 : mPosition % mDatas.size();
    }

    private void select(int position) {
        if (position != mPosition) {
            mPosition = position;
            if (mOnPageChangeListener != null) {
                mOnPageChangeListener.onPageSelected(getCurrentItem());
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mHandler.removeCallbacks(mTurn);
        if (mTurning) {
            mHandler.postDelayed(mTurn, mTurningTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mTurn);
        super.onDetachedFromWindow();
    }

    private class PageAdapter extends RecyclerView.Adapter<Holder> {
        @Override
        public int getItemCount() {
            return mDatas.size() > 1 ? mDatas.size() * LOOPS : mDatas.size();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View page = LayoutInflater.from(parent.getContext()).inflate(mCreator.getLayoutId(), parent, false);
            page.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            final Holder holder = mCreator.createHolder(page);
            page.setOnClickListener(v -> {
                int position = holder.getBindingAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(position % mDatas.size());
                }
            });
            return holder;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            holder.updateUI(mDatas.get(position % mDatas.size()));
        }
    }
}
