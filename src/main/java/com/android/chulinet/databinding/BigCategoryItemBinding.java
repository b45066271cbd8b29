/*
 * Declares the category and selected variables for the big_category_item layout, with abstract
 * setters, and exposes the root LinearLayout as layout. Static factories inflate the layout or
 * wrap an existing view. The short overloads pass DataBindingUtil's default component to the
 * deprecated ones.
 */
package com.android.chulinet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.chulinet.R;

public abstract class BigCategoryItemBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.android.chulinet.entity.resp.CategoryItem mCategory;
    /**
     * false until setSelected is called. The subclass derives the text colour and an extra view's
     * visibility from it.
     */
    @Bindable
    protected boolean mSelected;
    // views
    @NonNull
    public final android.widget.LinearLayout layout;

    /**
     * The subclass passes its mapped root as layout. The field is final, so it stays fixed for the
     * binding's lifetime.
     */
    protected BigCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout layout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
    }

    public boolean getSelected() {
        return mSelected;
    }

    /**
     * Abstract so the subclass can mark its dirty bit and schedule a rebind along with storing the
     * flag.
     */
    public abstract void setSelected(boolean Selected);

    public com.android.chulinet.entity.resp.CategoryItem getCategory() {
        return mCategory;
    }

    public abstract void setCategory(com.android.chulinet.entity.resp.CategoryItem Category);

    @NonNull
    public static BigCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BigCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.big_category_item under root, attaching it only when attachToRoot is
        // true.
        return ViewDataBinding.<BigCategoryItemBinding>inflateInternal(inflater, R.layout.big_category_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BigCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BigCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Without a parent, the inflater builds no layout params for the root, so whoever adds the
        // view must provide them.
        return ViewDataBinding.<BigCategoryItemBinding>inflateInternal(inflater, R.layout.big_category_item, null, false, bindingComponent);
    }

    public static BigCategoryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BigCategoryItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from big_category_item, since the lookup is
        // keyed by that layout id.
        return (BigCategoryItemBinding)bind(bindingComponent, view, R.layout.big_category_item);
    }
}
