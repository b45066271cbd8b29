/*
 * Binds one category row: a single TextView shows the bound CategoryItem's name, and a tap reports
 * the view and that item to the bound HandlerClick. Each setter stores its value, sets a dirty bit
 * and asks for a rebind. executeBindings later takes and clears the bits under the lock and
 * updates only what they cover. Bit 0x1 marks the handler, 0x2 the category and 0x4 a full rebind,
 * which is the state the constructor leaves through invalidateAll. The click listener reads the
 * current handler and category only when the tap happens, so a new handler alone changes nothing
 * on screen.
 */
package com.android.chulinet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HomeCategoryItemBindingImpl extends HomeCategoryItemBinding implements com.android.chulinet.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    // dirty flag
    private long mDirtyFlags = -1L;

    public HomeCategoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for one binding slot; slot 0 holds the root TextView, which the private constructor
        // casts and keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private HomeCategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.android.chulinet.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending 0x1 and 0x2 bits, and 0x4 alone
                // still makes executeBindings refresh both the text and the listener.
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
        // 5: handler, 2: category
        if (5 == variableId) {
            setHandler((com.android.chulinet.ui.home.adapter.HandlerClick) variable);
        }
        else if (2 == variableId) {
            setCategory((com.android.chulinet.entity.resp.CategoryItem) variable);
        }
        else {
            // Only ids 5 (handler) and 2 (category) are known; any other id changes nothing and
            // gives false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.android.chulinet.ui.home.adapter.HandlerClick Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setCategory(@Nullable com.android.chulinet.entity.resp.CategoryItem Category) {
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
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
            // The snapshot and the clear happen in one locked step, so a setter that runs while
            // bindings execute sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.android.chulinet.ui.home.adapter.HandlerClick Handler = mHandler;
        java.lang.String categoryName = null;
        com.android.chulinet.entity.resp.CategoryItem Category = mCategory;

        // A category change (0x2) or a full rebind (0x4) rereads the name; a null category leaves
        // categoryName null, and that null is what setText receives.
        if ((dirtyFlags & 0x6L) != 0) {



                if (Category != null) {
                    // read Category.name
                    categoryName = Category.name;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, categoryName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.android.chulinet.ui.home.adapter.HandlerClick Handler = mHandler;
        com.android.chulinet.entity.resp.CategoryItem Category = mCategory;
        // Handler != null
        boolean javaLangObjectNull = false;



        // With no handler the tap does nothing; the category is passed on as it stands, even when
        // null.
        javaLangObjectNull = (Handler) != (null);
        if (javaLangObjectNull) {


            Handler.onBigcateClick(callbackArg_0, Category);
        }
    }
}
