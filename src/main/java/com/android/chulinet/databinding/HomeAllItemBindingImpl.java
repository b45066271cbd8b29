/*
 * Shows the category name in a text view and forwards a click on the root layout to the handler,
 * together with the current category. The setters mark bits 0x1 and 0x2, report the change and
 * request a rebind. executeBindings reads the name when the category bit or the full-refresh bit
 * is set, and installs the click listener only on a full refresh. On a click,
 * _internalCallbackOnClick reads mHandler and mBigcate at that moment, so later setHandler or
 * setBigcate calls take effect without installing the listener again.
 */
package com.android.chulinet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.chulinet.R;
import com.android.chulinet.entity.resp.CategoryItem;
import com.android.chulinet.ui.home.adapter.HandlerClick;

public class HomeAllItemBindingImpl extends HomeAllItemBinding implements com.android.chulinet.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The icon is found by its id rather than a tag, and this entry puts it in slot 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvName;
    // listeners
    private final android.view.View.OnClickListener clickCallback;

    public HomeAllItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout at 0, tvName at 1 and the icon at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeAllItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName = (android.widget.TextView) bindings[1];
        this.tvName.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new com.android.chulinet.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is included in both update tests below, so a full refresh both installs
                // the listener and sets the name.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Id 5 routes to the handler and id 1 to the category; any other id returns false.
            if (5 == variableId) {
                setHandler((com.android.chulinet.ui.home.adapter.HandlerClick) variable);
            }
            else if (1 == variableId) {
                setBigcate((com.android.chulinet.entity.resp.CategoryItem) variable);
            }
            else {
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
    public void setBigcate(@Nullable com.android.chulinet.entity.resp.CategoryItem Bigcate) {
        this.mBigcate = Bigcate;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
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
        com.android.chulinet.ui.home.adapter.HandlerClick handler = mHandler;
        com.android.chulinet.entity.resp.CategoryItem bigcate = mBigcate;
        java.lang.String bigcateName = null;

        // Example: after only setBigcate, the mask is 0x2; 0x2 & 0x6 is nonzero, so the name is
        // read, while 0x2 & 0x4 is zero, so the listener is not set again.
        if ((dirtyFlags & 0x6L) != 0) {
                if (bigcate != null) {
                    // read bigcate.name
                    bigcateName = bigcate.name;
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // When bigcate is null, bigcateName stays null and the text is cleared.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, bigcateName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        HandlerClick handler = mHandler;
        CategoryItem bigcate = mBigcate;
        // A null handler drops the click; a null category is passed on to the handler as null.
        if (handler != null) {
            handler.onBigcateClick(callbackArg, bigcate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): bigcate
        flag 2 (0x4L): null
    flag mapping end*/
}
