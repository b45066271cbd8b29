/*
 * Abstract binding for the detail_item_recommend layout. It exposes the cover image, title, price
 * and place/time texts and a divider view, and it holds two bindable variables: a
 * DetailEventHandler and a DetailRecommendItem. Static inflate and bind factories fill in the
 * default component when none is given, and then delegate to ViewDataBinding with the layout id.
 * Subclasses implement both setters.
 */
package com.android.chulinet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.chulinet.R;
import com.android.chulinet.ui.detail.DetailEventHandler;
import com.android.chulinet.ui.detail.viewmodel.DetailRecommendItem;

public abstract class DetailItemRecommendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvPlaceTime;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * The divider is exposed as a view, but nothing in this layout's bindings writes to it.
   */
  @NonNull
  public final View vLine;

  /**
   * The handler receives user actions from the row, as the implementation routes them.
   */
  @Bindable
  protected DetailEventHandler mHandler;

  @Bindable
  protected DetailRecommendItem mRecommend;

  /**
   * Subclasses pass the views in the order they were mapped.
   */
  protected DetailItemRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover, TextView tvPlaceTime, TextView tvPrice, TextView tvTitle, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvPlaceTime = tvPlaceTime;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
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
  public abstract void setRecommend(@Nullable DetailRecommendItem recommend);

  @Nullable
  public DetailRecommendItem getRecommend() {
    return mRecommend;
  }

  @NonNull
  public static DetailItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates detail_item_recommend into the given parent, and attaches it only when attachToRoot
    // is true.
    return ViewDataBinding.<DetailItemRecommendBinding>inflateInternal(inflater, R.layout.detail_item_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static DetailItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<DetailItemRecommendBinding>inflateInternal(inflater, R.layout.detail_item_recommend, null, false, component);
  }

  public static DetailItemRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailItemRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from detail_item_recommend.
    return (DetailItemRecommendBinding)bind(component, view, R.layout.detail_item_recommend);
  }
}
