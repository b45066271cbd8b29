/*
 * Drives a toggle row. A label and an arrow's rotation follow showMoreItem.showMore, and a click
 * anywhere on the row calls the handler's toggleShowMore. The showMore ObservableBoolean is
 * registered in slot 0, so flipping it sets bit 0x1 and leads to a rebind. The bits are showMore
 * 0x1, handler 0x2, item 0x4 and full refresh 0x8. Mask 0xd (0x1, 0x4 or 0x8) drives the label and
 * rotation, and mask 0xa (0x2 or 0x8) drives the click listener. One cached OnClickListenerImpl is
 * reused across rebinds, and only the handler it points to is replaced.
 */
package com.android.chulinet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DetailItemShowMoreBindingImpl extends DetailItemShowMoreBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // cached click listener for handler::toggleShowMore
    @Nullable
    private OnClickListenerImpl mHandlerToggleListener;

    public DetailItemShowMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root LinearLayout 0, label TextView 1, arrow ImageView 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DetailItemShowMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the slot used for showMore.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit, and it is covered by both the 0xd mask and the 0xa
                // mask.
                mDirtyFlags = 0x8L;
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
        // 5: handler, 17: showMoreItem
        if (5 == variableId) {
            setHandler((com.android.chulinet.ui.detail.DetailEventHandler) variable);
        }
        else if (17 == variableId) {
            setShowMoreItem((com.android.chulinet.ui.detail.viewmodel.DetailShowMoreItem) variable);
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setShowMoreItem(@Nullable com.android.chulinet.ui.detail.viewmodel.DetailShowMoreItem ShowMoreItem) {
        this.mShowMoreItem = ShowMoreItem;
        synchronized(this) {
            // Bit 0x4 falls in mask 0xd, so a new item is re-registered and its state is
            // reapplied.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field. Other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeShowMoreItemShowMore((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowMoreItemShowMore(androidx.databinding.ObservableBoolean ShowMoreItemShowMore, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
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
        com.android.chulinet.ui.detail.viewmodel.DetailShowMoreItem showMoreItem = mShowMoreItem;
        androidx.databinding.ObservableBoolean showMoreItemShowMore = null;
        java.lang.String stringValueShowDown = null;
        android.view.View.OnClickListener handlerToggleListener = null;
        float mboundView2RotationMboundView2AndroidRotation180fMboundView2AndroidRotation0f = 0f;
        // If the item or showMore is null, the flag stays false and the row shows the collapsed
        // state.
        boolean showMoreItemShowMoreGet = false;
        OnClickListenerImpl handlerToggleListenerValue = null;

        if ((dirtyFlags & 0xdL) != 0) {


                if (showMoreItem != null) {
                    // read showMoreItem.showMore
                    showMoreItemShowMore = showMoreItem.showMore;
                }
                // Registering the current observable, which may be null, replaces the slot-0
                // listener. A replaced item's old flag then no longer triggers rebinds.
                updateRegistration(0, showMoreItemShowMore);


                if (showMoreItemShowMore != null) {
                    // read showMoreItem.showMore.get()
                    showMoreItemShowMoreGet = showMoreItemShowMore.get();
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(showMoreItemShowMoreGet) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
                // If showMore is true, the label gets the first string and the arrow is rotated
                // 180 degrees. If it is false or null, the label gets the second string and the
                // rotation is 0.
                if(showMoreItemShowMoreGet) {
                    stringValueShowDown = "收起";
                }
                else {
                    stringValueShowDown = "查看更多";
                }
                if(showMoreItemShowMoreGet) {
                    mboundView2RotationMboundView2AndroidRotation180fMboundView2AndroidRotation0f = 180.0f;
                }
                else {
                    mboundView2RotationMboundView2AndroidRotation180fMboundView2AndroidRotation0f = 0.0f;
                }
        }

        if ((dirtyFlags & 0xaL) != 0) {



                if (handler != null) {
                    // read handler::toggleShowMore
                    handlerToggleListenerValue = (((mHandlerToggleListener == null) ? (mHandlerToggleListener = new OnClickListenerImpl()) : mHandlerToggleListener).setValue(handler));
                }


                // read (handler) != (null) ? (handler::toggleShowMore) : (null)
                handlerToggleListener = ((handler) != (null)) ? (handlerToggleListenerValue) : (null);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView0.setOnClickListener(handlerToggleListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringValueShowDown);
            // Rotation is applied only when getBuildSdkInt() reports 11 or higher. Otherwise the
            // arrow keeps its current rotation.
            if(getBuildSdkInt() >= 11) {

                this.mboundView2.setRotation(mboundView2RotationMboundView2AndroidRotation180fMboundView2AndroidRotation0f);
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.android.chulinet.ui.detail.DetailEventHandler value;
        /**
         * Returning null for a null handler lets the caller use the result directly as "no
         * listener".
         */
        public OnClickListenerImpl setValue(com.android.chulinet.ui.detail.DetailEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because executeBindings only sets it from a non-null handler
            // before attaching this listener.
            this.value.toggleShowMore(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showMoreItem.showMore
        flag 1 (0x2L): handler
        flag 2 (0x4L): showMoreItem
        flag 3 (0x8L): null
        flag 4 (0x10L): showMoreItem.showMore.get() ? null : 0.0f
        flag 5 (0x20L): showMoreItem.showMore.get() ? 180.0f : null
        flag 6 (0x40L): showMoreItem.showMore.get() ? null : "查看更多"
        flag 7 (0x80L): showMoreItem.showMore.get() ? "收起" : null
    flag mapping end*/
}
