/*
 * Binds the home_category_item layout without keeping any view references. It holds only two
 * bindable values, a click handler and a category item, in protected fields that the getters
 * return. The setters are abstract, so an implementation decides how these values reach the
 * layout. The static inflate and bind methods pass the fixed layout id to the superclass and use
 * the default component when none is given.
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
import com.android.chulinet.entity.resp.CategoryItem;
import com.android.chulinet.ui.home.adapter.HandlerClick;

public abstract class HomeCategoryItemBinding extends ViewDataBinding {
  @Bindable
  protected HandlerClick mHandler;

  @Bindable
  protected CategoryItem mCategory;

  /**
   * There are no view parameters, since the class keeps no view fields; only the local field count
   * goes to the superclass.
   */
  protected HomeCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * An implementation must store the handler in mHandler for getHandler to return it.
   */
  public abstract void setHandler(@Nullable HandlerClick handler);

  @Nullable
  public HandlerClick getHandler() {
    return mHandler;
  }

  /**
   * An implementation must store the category in mCategory for getCategory to return it.
   */
  public abstract void setCategory(@Nullable CategoryItem category);

  @Nullable
  public CategoryItem getCategory() {
    return mCategory;
  }

  @NonNull
  public static HomeCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id makes the result always a home_category_item binding.
    return ViewDataBinding.<HomeCategoryItemBinding>inflateInternal(inflater, R.layout.home_category_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root view is inflated without a parent and is not attached to one.
    return ViewDataBinding.<HomeCategoryItemBinding>inflateInternal(inflater, R.layout.home_category_item, null, false, component);
  }

  @NonNull
  public static HomeCategoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCategoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from home_category_item.
    return (HomeCategoryItemBinding)bind(component, view, R.layout.home_category_item);
  }
}
