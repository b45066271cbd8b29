// Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout (1.1.x; the served 2.x kernel uses pre-AndroidX classes): wraps one list, pull down to refresh, end of list or pull up to load more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;

    private final TextView mHeader, mFooter;
    private final int mBarHeight, mTouchSlop;
    private View mContent, mScrollTarget;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private int mState = IDLE;
    private boolean mNoMoreData;
    /** 0 when not dragging, 1 pulling down, -1 pulling up. */
    private int mDrag;
    private float mDownY, mDragStartY, mOffset;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBarHeight = (int) (60 * getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = bar(Gravity.TOP);
        mFooter = bar(Gravity.BOTTOM);
        addView(mHeader);
        addView(mFooter);
    }

    private TextView bar(int gravity) {
        TextView bar = new TextView(getContext());
        bar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, mBarHeight, gravity));
        bar.setGravity(Gravity.CENTER);
        bar.setTextColor(0xFF666666);
        bar.setVisibility(INVISIBLE);
        return bar;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child != mHeader && child != mFooter && mContent == null) {
            mContent = child;
            mScrollTarget = findList(child);
            if (mScrollTarget instanceof RecyclerView) {
                ((RecyclerView) mScrollTarget).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                            startLoadMore();
                        }
                    }
                });
            } else if (mScrollTarget == null) {
                mScrollTarget = child;
            }
        }
    }

    private static View findList(View view) {
        if (view instanceof RecyclerView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (mContent == null || mState != IDLE) {
            return super.dispatchTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = e.getY();
                mDrag = 0;
                super.dispatchTouchEvent(e);
                // Claims the gesture even when the list does not, so the moves reach this layout.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getY() - mDownY;
                if (mDrag == 0) {
                    if (dy > mTouchSlop && mRefreshListener != null && !mScrollTarget.canScrollVertically(-1)) {
                        mDrag = 1;
                    } else if (dy < -mTouchSlop && mLoadMoreListener != null && !mScrollTarget.canScrollVertically(1)) {
                        mDrag = -1;
                    }
                    if (mDrag != 0) {
                        mDragStartY = e.getY();
                        MotionEvent cancel = MotionEvent.obtain(e);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (mDrag != 0) {
                    float pulled = (e.getY() - mDragStartY) / 2;
                    setOffset(mDrag > 0 ? Math.min(Math.max(pulled, 0), mBarHeight * 2)
                            : Math.max(Math.min(pulled, 0), -mBarHeight * 2));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDrag != 0) {
                    boolean release = e.getActionMasked() == MotionEvent.ACTION_UP
                            && Math.abs(mOffset) >= mBarHeight;
                    int drag = mDrag;
                    mDrag = 0;
                    if (release && drag > 0) {
                        startRefresh();
                    } else if (release) {
                        startLoadMore();
                    }
                    if (mState == IDLE) {
                        setOffset(0);
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(e);
    }

    private void startRefresh() {
        if (mState != IDLE || mRefreshListener == null) {
            return;
        }
        mState = REFRESHING;
        setOffset(mBarHeight);
        mRefreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        if (mState != IDLE || mLoadMoreListener == null || mNoMoreData) {
            return;
        }
        mState = LOADING;
        setOffset(-mBarHeight);
        mLoadMoreListener.onLoadMore(this);
    }

    private void setOffset(float offset) {
        mOffset = offset;
        mContent.setTranslationY(offset);
        mHeader.setTranslationY(offset - mBarHeight);
        mFooter.setTranslationY(offset + mBarHeight);
        mHeader.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        mFooter.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
        mHeader.setText(mState == REFRESHING ? "正在刷新..." : offset >= mBarHeight ? "释放立即刷新" : "下拉刷新");
        mFooter.setText(mNoMoreData ? "没有更多数据了" : mState == LOADING ? "正在加载..."
                : -offset >= mBarHeight ? "释放立即加载" : "上拉加载更多");
    }

    private void finish(int state) {
        if (mState == state) {
            mState = IDLE;
            // The bars snap back at once with no finished text, whereas the library's classic
            // header and footer show a finished text and animate back.
            setOffset(0);
        }
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        // success is ignored, so the header never shows a failure text; the library's classic
        // header shows one when it is false.
        mNoMoreData = false;
        finish(REFRESHING);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        // success is ignored here too; the library's classic footer shows a failure text when it
        // is false.
        finish(LOADING);
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mContent != null) {
            setOffset(mOffset); // the footer's text
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        mNoMoreData = true;
        finish(LOADING);
        return this;
    }
}
