/*
 * Puts a DetailIntroItem's text into a TextView and limits its line count by the item's observable
 * showMore flag. The item's ObservableBoolean is registered in local slot 0, so flipping it
 * reaches onFieldChange, sets bit 0x1 and leads to a rebind without a new setIntroItem call.
 * executeBindings chooses its work by bit. The text is set on 0x2 or 0x4 (mask 0x6), and max lines
 * are set on any of 0x1, 0x2 or 0x4 (mask 0x7).
 */
package com.android.chulinet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DetailItemIntroBindingImpl extends DetailItemIntroBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public DetailItemIntroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DetailItemIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single slot used for showMore.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[0]
            );
        this.tvIntro.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, and it is covered by both masks in executeBindings.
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
        // 9: introItem
        if (9 == variableId) {
            setIntroItem((com.android.chulinet.ui.detail.viewmodel.DetailIntroItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIntroItem(@Nullable com.android.chulinet.ui.detail.viewmodel.DetailIntroItem IntroItem) {
        this.mIntroItem = IntroItem;
        synchronized(this) {
            // Bit 0x2 falls in both masks, because a new item can bring different text and a
            // different showMore observable.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field. Other slots return false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeIntroItemShowMore((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIntroItemShowMore(androidx.databinding.ObservableBoolean IntroItemShowMore, int fieldId) {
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
        com.android.chulinet.ui.detail.viewmodel.DetailIntroItem introItem = mIntroItem;
        java.lang.String introItemIntro = null;
        // If the item or showMore is null, the flag stays false and the text gets 5 max lines, not
        // 0.
        int introItemShowMoreMaxLines = 0;
        androidx.databinding.ObservableBoolean introItemShowMore = null;
        boolean introItemShowMoreGet = false;

        if ((dirtyFlags & 0x6L) != 0) {


                if (introItem != null) {
                    // read introItem.intro
                    introItemIntro = introItem.intro;
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {


                if (introItem != null) {
                    // read introItem.showMore
                    introItemShowMore = introItem.showMore;
                }
                // Registering the current observable, which may be null, replaces the listener in
                // slot 0. A replaced item's old showMore then no longer triggers rebinds.
                updateRegistration(0, introItemShowMore);


                if (introItemShowMore != null) {
                    // read introItem.showMore.get()
                    introItemShowMoreGet = introItemShowMore.get();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(introItemShowMoreGet) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read introItem.showMore.get() ? 9999 : 5
                introItemShowMoreMaxLines = introItemShowMoreGet ? 9999 : 5;
        }
        // When showMore alone changes (0x1), only max lines are reapplied, since 0x1 & 0x6 is zero
        // and the text is left as it is.
        if ((dirtyFlags & 0x7L) != 0) {
            this.tvIntro.setMaxLines(introItemShowMoreMaxLines);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntro, introItemIntro);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): introItem.showMore
        flag 1 (0x2L): introItem
        flag 2 (0x4L): null
        flag 3 (0x8L): introItem.showMore.get() ? 9999 : 5
        flag 4 (0x10L): introItem.showMore.get() ? 9999 : 5
    flag mapping end*/
}
