/*
 * Declares the binding type for the small_category_item layout. It exposes the RecyclerView
 * rvContent, holds one bindable BigCategoryModel, and offers static inflate and bind factories
 * that create or attach an instance through ViewDataBinding. The concrete subclass supplies
 * setCategory and the view updates.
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
import androidx.recyclerview.widget.RecyclerView;

import com.android.chulinet.R;
import com.android.chulinet.entity.resp.category.BigCategoryModel;

public abstract class SmallCategoryItemBinding extends ViewDataBinding {
  /**
   * Final and non-null because the constructor receives it once from the mapped views array.
   */
  @NonNull
  public final RecyclerView rvContent;

  /**
   * getCategory returns this field as last set; only the subclass setter schedules a rebind.
   */
  @Bindable
  protected BigCategoryModel mCategory;

  protected SmallCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
  }

  public abstract void setCategory(@Nullable BigCategoryModel category);

  @Nullable
  public BigCategoryModel getCategory() {
    return mCategory;
  }

  @NonNull
  public static SmallCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, so a custom component needs the
    // deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SmallCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
    // inflated view.
    return ViewDataBinding.<SmallCategoryItemBinding>inflateInternal(inflater, R.layout.small_category_item, root, attachToRoot, component);
  }

  @NonNull
  public static SmallCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SmallCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is not attached and gets no parent layout
    // parameters.
    return ViewDataBinding.<SmallCategoryItemBinding>inflateInternal(inflater, R.layout.small_category_item, null, false, component);
  }

  public static SmallCategoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmallCategoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id selects the binding class for small_category_item, which is what makes
    // the cast hold.
    return (SmallCategoryItemBinding)bind(component, view, R.layout.small_category_item);
  }
}
