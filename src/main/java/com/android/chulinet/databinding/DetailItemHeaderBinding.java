/*
 * Declares the views and bindable item for the header of a detail page: a ConvenientBanner, an
 * empty-state text and an indicator text. A concrete subclass implements setHeaderItem, and
 * getHeaderItem returns the stored item, or null before one is set. Every inflate and bind factory
 * uses the detail_item_header layout, either through ViewDataBinding.inflateInternal or through
 * the base class's bind.
 */
package com.android.chulinet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.chulinet.R;
import com.android.chulinet.ui.detail.viewmodel.DetailHeaderItem;
import com.bigkoo.convenientbanner.ConvenientBanner;

public abstract class DetailItemHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConvenientBanner banner;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvIndicator;

  /**
   * Supplies the indicator text and the flag for showing it; the subclass reads it when rebinding.
   */
  @Bindable
  protected DetailHeaderItem mHeaderItem;

  /**
   * The subclass passes a local field count of 1, which leaves one slot for watching an observable
   * field.
   */
  protected DetailItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConvenientBanner banner, TextView tvEmpty, TextView tvIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.tvEmpty = tvEmpty;
    this.tvIndicator = tvIndicator;
  }

  public abstract void setHeaderItem(@Nullable DetailHeaderItem headerItem);

  @Nullable
  public DetailHeaderItem getHeaderItem() {
    return mHeaderItem;
  }

  @NonNull
  public static DetailItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DetailItemHeaderBinding>inflateInternal(inflater, R.layout.detail_item_header, root, attachToRoot, component);
  }

  @NonNull
  public static DetailItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must place the returned root.
    return ViewDataBinding.<DetailItemHeaderBinding>inflateInternal(inflater, R.layout.detail_item_header, null, false, component);
  }

  public static DetailItemHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailItemHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout and casts the base result to this type.
    return (DetailItemHeaderBinding)bind(component, view, R.layout.detail_item_header);
  }
}
