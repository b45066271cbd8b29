/*
 * Binds the detail header: tvIndicator shows the text held in the item's observable indicator
 * field and is shown or hidden by the item's isShow flag. Besides the setter bit 0x2 and the
 * full-rebind bit 0x4, bit 0x1 is set when the watched indicator field changes. So a set() on that
 * field rebinds the text without a new setHeaderItem call. executeBindings re-registers the watch
 * on the current item's field and then applies the text and the visibility.
 */
package com.android.chulinet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.chulinet.R;
import com.android.chulinet.ui.detail.viewmodel.DetailHeaderItem;

public class DetailItemHeaderBindingImpl extends DetailItemHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The banner and the empty text take slots 2 and 3 and have no expression; slot 1 is
        // tvIndicator and slot 0 the root FrameLayout.
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.tv_empty, 3);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DetailItemHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DetailItemHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves registration slot 0 for the indicator field.
        super(bindingComponent, root, 1
            , (com.bigkoo.convenientbanner.ConvenientBanner) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvIndicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 6: headerItem
        if (6 == variableId) {
            setHeaderItem((DetailHeaderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeaderItem(@Nullable DetailHeaderItem HeaderItem) {
        this.mHeaderItem = HeaderItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the slot passed to updateRegistration in executeBindings; returning
        // true asks the base class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderItemIndicator((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-field change (fieldId 0, which ObservableField.set raises) marks bit 0x1; any
     * other ID returns false and changes nothing.
     */
    private boolean onChangeHeaderItemIndicator(androidx.databinding.ObservableField<java.lang.String> HeaderItemIndicator, int fieldId) {
        // 0: the whole field changed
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
        java.lang.String headerItemIndicatorGet = null;
        boolean headerItemIsShow = false;
        androidx.databinding.ObservableField<java.lang.String> headerItemIndicator = null;
        int headerItemIsShowViewGONEViewVISIBLE = 0;
        com.android.chulinet.ui.detail.viewmodel.DetailHeaderItem headerItem = mHeaderItem;

        // Mask 0x7 covers all three bits. For example, a set on the indicator alone leaves 0x1, so
        // the text is updated but the 0x6 visibility block is skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                if (headerItem != null) {
                    // read headerItem.indicator
                    headerItemIndicator = headerItem.indicator;
                }
                    // Registering on every pass, even with null, moves the watch from an old
                    // item's field to the new one or drops it, so a replaced item no longer drives
                    // this view.
                    updateRegistration(0, headerItemIndicator);


                // A null item or null field leaves the text null, which clears tvIndicator.
                if (headerItemIndicator != null) {
                    // read headerItem.indicator.get()
                    headerItemIndicatorGet = headerItemIndicator.get();
                }
            // isShow is a plain field, so it is reread only when the item is set again or
            // everything is invalidated, and never on an indicator change.
            if((dirtyFlags & 0x6L) != 0) {

                    if (headerItem != null) {
                        // read headerItem.isShow
                        headerItemIsShow = headerItem.isShow;
                    }
                if((dirtyFlags & 0x6L) != 0) {
                    if(headerItemIsShow) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read headerItem.isShow ? View.VISIBLE : View.GONE
                    headerItemIsShowViewGONEViewVISIBLE = ((headerItemIsShow) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIndicator, headerItemIndicatorGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.tvIndicator.setVisibility(headerItemIsShowViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
