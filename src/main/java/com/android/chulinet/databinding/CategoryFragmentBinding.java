/*
 * Declares final references to one ImageView and two RecyclerViews of the category_fragment
 * layout, set once by the constructor. It defines no variables. Static factories inflate the
 * layout or wrap an existing view. The short overloads pass DataBindingUtil's default component to
 * the deprecated ones.
 */
package com.android.chulinet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.chulinet.R;

public abstract class CategoryFragmentBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView iconAll;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvBigCate;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCate;

    /**
     * The subclass supplies the three views from its mapped array. Because the fields are final,
     * the references never change after construction.
     */
    protected CategoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconAll, androidx.recyclerview.widget.RecyclerView rvBigCate, androidx.recyclerview.widget.RecyclerView rvCate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconAll = iconAll;
        this.rvBigCate = rvBigCate;
        this.rvCate = rvCate;
    }

    @NonNull
    public static CategoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CategoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.category_fragment under root, attaching it only when attachToRoot is
        // true.
        return ViewDataBinding.<CategoryFragmentBinding>inflateInternal(inflater, R.layout.category_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CategoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CategoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the inflater builds no layout params for the root, so the caller
        // supplies them when adding the view.
        return ViewDataBinding.<CategoryFragmentBinding>inflateInternal(inflater, R.layout.category_fragment, null, false, bindingComponent);
    }

    public static CategoryFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CategoryFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from category_fragment, since the lookup is
        // keyed by that layout id.
        return (CategoryFragmentBinding)bind(bindingComponent, view, R.layout.category_fragment);
    }
}
