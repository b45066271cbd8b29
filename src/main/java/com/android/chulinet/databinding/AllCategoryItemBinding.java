/*
 * Declares the handler and category variables for the all_category_item layout, with abstract
 * setters and plain getters. It also offers static factories that inflate the layout or wrap a
 * view already inflated from it. Each overload without a component passes DataBindingUtil's
 * default component on to its deprecated sibling.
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

public abstract class AllCategoryItemBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.android.chulinet.ui.home.adapter.HandlerClick mHandler;
    @Bindable
    protected com.android.chulinet.entity.resp.CategoryItem mCategory;

    protected AllCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public com.android.chulinet.ui.home.adapter.HandlerClick getHandler() {
        return mHandler;
    }

    /**
     * Abstract so the subclass can store the value, mark its own dirty bit and schedule a rebind.
     * The getter just reads the protected field.
     */
    public abstract void setHandler(com.android.chulinet.ui.home.adapter.HandlerClick Handler);

    public com.android.chulinet.entity.resp.CategoryItem getCategory() {
        return mCategory;
    }

    /**
     * The subclass shows this category's name and passes the category to the handler on click.
     */
    public abstract void setCategory(com.android.chulinet.entity.resp.CategoryItem Category);

    @NonNull
    public static AllCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AllCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.all_category_item under root, attaching it only when attachToRoot is
        // true, and returns the binding of this type for that view.
        return ViewDataBinding.<AllCategoryItemBinding>inflateInternal(inflater, R.layout.all_category_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AllCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AllCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the inflater has no ViewGroup from which to build layout params for the
        // root view. The caller must supply them when adding it.
        return ViewDataBinding.<AllCategoryItemBinding>inflateInternal(inflater, R.layout.all_category_item, null, false, bindingComponent);
    }

    public static AllCategoryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AllCategoryItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from all_category_item, since the lookup is
        // keyed by that layout id.
        return (AllCategoryItemBinding)bind(bindingComponent, view, R.layout.all_category_item);
    }
}
