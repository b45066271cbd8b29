/*
 * Binds a category row's name, its text colour and the visibility of a second view to a
 * CategoryItem and a selected flag. The setters store the value, then set a dirty bit under the
 * lock (0x1 for category, 0x2 for selected, 0x4 from invalidateAll) and schedule a rebind.
 * executeBindings takes and clears the bits. It recomputes the name only when the category or a
 * full pass is pending, and the colour and visibility only when selected or a full pass is
 * pending.
 */
package com.android.chulinet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.chulinet.R;

public class BigCategoryItemBindingImpl extends BigCategoryItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    // dirty flag
    private long mDirtyFlags = -1L;

    public BigCategoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root LinearLayout, 1 the name TextView and 2 the View whose
        // visibility follows selected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BigCategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tags on the three views now that mapBindings has placed them.
        this.layout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass sets the name, colour and visibility together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both 0x6 and 0x5, so the next pass redoes every view.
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
        // For id 15 the cast unboxes a Boolean. A null value throws NullPointerException and any
        // other type throws ClassCastException.
        boolean variableSet = true;
        // 2: category, 15: selected
        if (2 == variableId) {
            setCategory((com.android.chulinet.entity.resp.CategoryItem) variable);
        }
        else if (15 == variableId) {
            setSelected((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable com.android.chulinet.entity.resp.CategoryItem Category) {
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        // Stored first, then bit 0x2 is set, observers of variable 15 are told, and a rebind is
        // scheduled.
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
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
        int mboundView1AndroidColorColor2f2f2fMboundView1AndroidColorColor686868 = 0;
        int selectedVisibility = 0;
        java.lang.String categoryName = null;
        com.android.chulinet.entity.resp.CategoryItem Category = mCategory;
        boolean Selected = mSelected;

        // 0x7 covers every bit, so this block is skipped only when nothing is pending.
        if ((dirtyFlags & 0x7L) != 0) {





                // Example: setSelected(true) gives dirty 0x2, which matches 0x6. The text gets
                // color_2f2f2f and the second view becomes VISIBLE. For false it gets color_686868
                // and GONE, which also frees the view's layout space.
                if((dirtyFlags & 0x6L) != 0) {
                    if(Selected) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }


                    // read Selected ? View.VISIBLE : View.GONE
                    selectedVisibility = Selected ? View.VISIBLE : View.GONE;


                    // read Selected ? @color/color_2f2f2f : @color/color_686868
                    mboundView1AndroidColorColor2f2f2fMboundView1AndroidColorColor686868 = ((Selected) ? (getColorFromResource(mboundView1, R.color.color_2f2f2f)) : (getColorFromResource(mboundView1, R.color.color_686868)));
                }

            // Example: setCategory alone gives 0x1, which matches 0x5 but not 0x6. Only the name
            // is read, and a null category leaves it null.
            if ((dirtyFlags & 0x5L) != 0) {



                        if (Category != null) {
                            // read Category.name
                            categoryName = Category.name;
                        }
            }
        }
        // Guarded by the same mask as the computation above, so the default values of 0 are never
        // written when selected did not change.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setTextColor(mboundView1AndroidColorColor2f2f2fMboundView1AndroidColorColor686868);
            this.mboundView2.setVisibility(selectedVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs for the same bits (0x1 or 0x4) that read the name above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, categoryName);
        }
    }
}
