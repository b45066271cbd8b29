/*
 * Shows the image at a DetailImageItem's url in a single ImageView by data binding. Setting the
 * item or invalidating sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * copies and clears those bits, and if either bit is set it passes the url to
 * BindUtil.imageLoader. Every read and write of mDirtyFlags happens inside synchronized(this).
 */
package com.android.chulinet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DetailItemImageBindingImpl extends DetailItemImageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public DetailItemImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With a count of 1 and no id map, the mapped array has one slot, and slot 0 holds the
        // root view, which here is the ImageView itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DetailItemImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[0]
            );
        this.ivImage.setTag(null);
        setRootTag(root);
        // Marking everything dirty makes the first executeBindings call imageLoader even before an
        // item is set, in which case the url is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. It lies inside the 0x3 mask that executeBindings
                // tests, so the image is reloaded.
                mDirtyFlags = 0x2L;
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
        // Only id 8 is accepted. Any other id returns false and the variable is left untouched.
        boolean variableSet = true;
        // 8: imageItem
        if (8 == variableId) {
            setImageItem((com.android.chulinet.ui.detail.viewmodel.DetailImageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageItem(@Nullable com.android.chulinet.ui.detail.viewmodel.DetailImageItem ImageItem) {
        this.mImageItem = ImageItem;
        synchronized(this) {
            // The bit is ORed in so that a pending full-refresh bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change can
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change made during binding sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.android.chulinet.ui.detail.viewmodel.DetailImageItem imageItem = mImageItem;
        java.lang.String imageItemUrl = null;

        // After only setImageItem, dirtyFlags is 0x1 and 0x1 & 0x3 is nonzero, so the url is read.
        // A null item leaves the url null, and that null is still passed to imageLoader.
        if ((dirtyFlags & 0x3L) != 0) {
            if (imageItem != null) {
                // read imageItem.url
                imageItemUrl = imageItem.url;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.android.chulinet.utils.BindUtil.imageLoader(this.ivImage, imageItemUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageItem
        flag 1 (0x2L): null
    flag mapping end*/
}
