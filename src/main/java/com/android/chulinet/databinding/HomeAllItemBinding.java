/*
 * Binds the home_all_item layout. It exposes the icon image view and two bindable values: a click
 * handler and a category item. Each value sits in a protected field that its getter returns, and
 * the setters are abstract. The static inflate and bind methods use the fixed layout id and the
 * default component.
 */
package com.android.chulinet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.chulinet.R;
import com.android.chulinet.entity.resp.CategoryItem;
import com.android.chulinet.ui.home.adapter.HandlerClick;

public abstract class HomeAllItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  /**
   * The handler to call when the item is clicked; a subclass reads it when a click arrives.
   */
  @Bindable
  protected HandlerClick mHandler;

  /**
   * The category whose data an implementation shows in the row.
   */
  @Bindable
  protected CategoryItem mBigcate;

  protected HomeAllItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
  }

  /**
   * An implementation must store the handler in mHandler for getHandler to see it.
   */
  public abstract void setHandler(@Nullable HandlerClick handler);

  @Nullable
  public HandlerClick getHandler() {
    return mHandler;
  }

  public abstract void setBigcate(@Nullable CategoryItem bigcate);

  @Nullable
  public CategoryItem getBigcate() {
    return mBigcate;
  }

  @NonNull
  public static HomeAllItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeAllItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the fixed layout id, so the result is always a home_all_item binding.
    return ViewDataBinding.<HomeAllItemBinding>inflateInternal(inflater, R.layout.home_all_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeAllItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeAllItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root view is inflated with no parent and is not attached.
    return ViewDataBinding.<HomeAllItemBinding>inflateInternal(inflater, R.layout.home_all_item, null, false, component);
  }

  @NonNull
  public static HomeAllItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeAllItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from home_all_item.
    return (HomeAllItemBinding)bind(component, view, R.layout.home_all_item);
  }
}
