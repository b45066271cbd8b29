/*
 * Every inflate and bind overload here ends in ViewDataBinding with the home_fragment layout id
 * and casts the result to this type. The shorter forms pass the default binding component. The
 * constructor stores the RecyclerView that the subclass pulls from the mapped views, so callers
 * reach the list as rvHome without a view lookup.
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

/**
 * Abstract base for the home_fragment layout. It exposes the list and declares no variables.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvHome;

    /**
     * The subclass passes the RecyclerView it found by id while mapping the layout, and it is kept
     * as a final field.
     */
    protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvHome) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvHome = rvHome;
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout params for the inflated view, and
        // nothing is added to it.
        return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, null, false, bindingComponent);
    }

    /**
     * Wraps an already inflated home_fragment view instead of creating new views.
     */
    public static HomeFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (HomeFragmentBinding)bind(bindingComponent, view, R.layout.home_fragment);
    }
}
