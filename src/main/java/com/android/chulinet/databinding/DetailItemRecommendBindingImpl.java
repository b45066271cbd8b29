/*
 * Fills a recommendation row from a DetailRecommendItem (cover, title, price, place/time) and
 * sends a tap on the root layout to the handler's toDetailPage. The tap goes through a generated
 * OnClickListener created with this and source id 1, which calls back _internalCallbackOnClick.
 * That method reads mHandler and mRecommend at tap time, so a tap uses the latest values without
 * waiting for a rebind. The dirty bits are handler 0x1, recommend 0x2 and full refresh 0x4.
 */
package com.android.chulinet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.chulinet.R;

public class DetailItemRecommendBindingImpl extends DetailItemRecommendBinding implements com.android.chulinet.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider has no binding expression, so it is mapped by its id into slot 5.
        sViewsWithIds.put(R.id.v_line, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public DetailItemRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, matching the constructor casts: root RelativeLayout 0, cover 1, title 2,
        // place/time 3, price 4, divider 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DetailItemRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        this.ivCover.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPlaceTime.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // The listener is created once, before invalidateAll, so the first binding pass can attach
        // it.
        mCallback1 = new com.android.chulinet.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is set. It satisfies both the 0x6 mask and the 0x4
                // mask in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5: handler, 14: recommend
        if (5 == variableId) {
            setHandler((com.android.chulinet.ui.detail.DetailEventHandler) variable);
        }
        else if (14 == variableId) {
            setRecommend((com.android.chulinet.ui.detail.viewmodel.DetailRecommendItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.android.chulinet.ui.detail.DetailEventHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No block in executeBindings tests 0x1 alone, because the handler is read when the
            // tap happens rather than during binding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setRecommend(@Nullable com.android.chulinet.ui.detail.viewmodel.DetailRecommendItem Recommend) {
        this.mRecommend = Recommend;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.android.chulinet.ui.detail.DetailEventHandler handler = mHandler;
        com.android.chulinet.ui.detail.viewmodel.DetailRecommendItem recommend = mRecommend;
        java.lang.String recommendCover = null;
        java.lang.String recommendPrice = null;
        java.lang.String recommendPlaceTime = null;
        java.lang.String recommendTitle = null;

        // After only setRecommend, dirtyFlags is 0x2, so the four fields are read and pushed to
        // the views. The click listener is not reattached, since 0x2 & 0x4 is zero. A null item
        // sends nulls to every view.
        if ((dirtyFlags & 0x6L) != 0) {
            if (recommend != null) {
                recommendCover = recommend.cover;
                recommendPrice = recommend.price;
                recommendPlaceTime = recommend.placeTime;
                recommendTitle = recommend.title;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.android.chulinet.utils.BindUtil.roundImageLoader(this.ivCover, recommendCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlaceTime, recommendPlaceTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, recommendPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, recommendTitle);
        }
        // The listener does not depend on either variable, so it is attached only on a full
        // refresh.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // recommend
        com.android.chulinet.ui.detail.viewmodel.DetailRecommendItem recommend = mRecommend;
        // handler
        com.android.chulinet.ui.detail.DetailEventHandler handler = mHandler;



        // With a null handler the tap is ignored. The recommend item is passed as it is, and it
        // may be null.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            handler.toDetailPage(recommend);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): recommend
        flag 2 (0x4L): null
    flag mapping end*/
}
