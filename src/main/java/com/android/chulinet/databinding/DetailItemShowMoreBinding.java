/*
 * Abstract binding for the detail_item_show_more layout. It holds two bindable variables, a
 * DetailEventHandler and a DetailShowMoreItem, and declares no public view fields, so the
 * implementation keeps its own view references. Static inflate and bind factories fill in the
 * default component when none is given, and then delegate to ViewDataBinding with the layout id.
 * Subclasses implement both setters.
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
import com.android.chulinet.ui.detail.DetailEventHandler;
import com.android.chulinet.ui.detail.viewmodel.DetailShowMoreItem;

public abstract class DetailItemShowMoreBinding extends ViewDataBinding {
  /**
   * The handler receives the row's click, as the implementation wires it.
   */
  @Bindable
  protected DetailEventHandler mHandler;

  /**
   * The item's state decides what the row shows.
   */
  @Bindable
  protected DetailShowMoreItem mShowMoreItem;

  /**
   * No view arguments are taken. Only the binding component, the root and the local field count
   * are passed up.
   */
  protected DetailItemShowMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the handler and schedule a rebind.
   */
  public abstract void setHandler(@Nullable DetailEventHandler handler);

  @Nullable
  public DetailEventHandler getHandler() {
    return mHandler;
  }

  /**
   * Implementations store the item and schedule a rebind.
   */
  public abstract void setShowMoreItem(@Nullable DetailShowMoreItem showMoreItem);

  @Nullable
  public DetailShowMoreItem getShowMoreItem() {
    return mShowMoreItem;
  }

  @NonNull
  public static DetailItemShowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailItemShowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates detail_item_show_more into the given parent, and attaches it only when attachToRoot
    // is true.
    return ViewDataBinding.<DetailItemShowMoreBinding>inflateInternal(inflater, R.layout.detail_item_show_more, root, attachToRoot, component);
  }

  @NonNull
  public static DetailItemShowMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailItemShowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<DetailItemShowMoreBinding>inflateInternal(inflater, R.layout.detail_item_show_more, null, false, component);
  }

  public static DetailItemShowMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailItemShowMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from detail_item_show_more.
    return (DetailItemShowMoreBinding)bind(component, view, R.layout.detail_item_show_more);
  }
}
