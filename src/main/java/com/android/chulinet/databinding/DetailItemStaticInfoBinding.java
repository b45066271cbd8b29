/*
 * Holds the views of the detail_item_static_info layout (one image and six text views) and seven
 * bindable values that feed them. Each value sits in a protected field that a plain getter reads
 * back. The setters are abstract, so a subclass decides how a new value reaches the views. The
 * static inflate and bind methods give an instance either by inflating the layout resource or by
 * wrapping a view that is already inflated, and they pass the default binding component when the
 * caller gives none.
 */
package com.android.chulinet.databinding;

import android.text.SpannableString;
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
import com.android.chulinet.ui.detail.viewmodel.DetailStaticInfoItem;

public abstract class DetailItemStaticInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvInfoId;

  @NonNull
  public final TextView tvOldnew;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected DetailStaticInfoItem mStaticInfo;

  @Bindable
  protected String mShowInfoId;

  @Bindable
  protected SpannableString mShowTitle;

  @Bindable
  protected String mShowScanTimes;

  @Bindable
  protected String mShowPlace;

  @Bindable
  protected String mShowOldNew;

  @Bindable
  protected String mDealArea;

  /**
   * The view references are assigned once here and are final, so they stay tied to the one
   * inflated layout for the life of the binding; _localFieldCount goes straight to the superclass.
   */
  protected DetailItemStaticInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView textView5, TextView tvInfoId, TextView tvOldnew, TextView tvPlace,
      TextView tvPrice, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.textView5 = textView5;
    this.tvInfoId = tvInfoId;
    this.tvOldnew = tvOldnew;
    this.tvPlace = tvPlace;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  /**
   * An implementation must store the argument in mStaticInfo, because getStaticInfo reads only
   * that field.
   */
  public abstract void setStaticInfo(@Nullable DetailStaticInfoItem staticInfo);

  @Nullable
  public DetailStaticInfoItem getStaticInfo() {
    return mStaticInfo;
  }

  public abstract void setShowInfoId(@Nullable String showInfoId);

  @Nullable
  public String getShowInfoId() {
    return mShowInfoId;
  }

  public abstract void setShowTitle(@Nullable SpannableString showTitle);

  @Nullable
  public SpannableString getShowTitle() {
    return mShowTitle;
  }

  public abstract void setShowScanTimes(@Nullable String showScanTimes);

  @Nullable
  public String getShowScanTimes() {
    return mShowScanTimes;
  }

  public abstract void setShowPlace(@Nullable String showPlace);

  @Nullable
  public String getShowPlace() {
    return mShowPlace;
  }

  public abstract void setShowOldNew(@Nullable String showOldNew);

  @Nullable
  public String getShowOldNew() {
    return mShowOldNew;
  }

  public abstract void setDealArea(@Nullable String dealArea);

  @Nullable
  public String getDealArea() {
    return mDealArea;
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root; root may be null only when
   * attachToRoot is false.
   */
  @NonNull
  public static DetailItemStaticInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so the deprecated overload below is the one path that actually
    // inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailItemStaticInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through the superclass with the fixed layout id, so the returned object
    // always matches detail_item_static_info.
    return ViewDataBinding.<DetailItemStaticInfoBinding>inflateInternal(inflater, R.layout.detail_item_static_info, root, attachToRoot, component);
  }

  @NonNull
  public static DetailItemStaticInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailItemStaticInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach mean the new root view is not added to any parent, and its
    // layout params are not resolved against one.
    return ViewDataBinding.<DetailItemStaticInfoBinding>inflateInternal(inflater, R.layout.detail_item_static_info, null, false, component);
  }

  @NonNull
  public static DetailItemStaticInfoBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailItemStaticInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from detail_item_static_info; the superclass receives
    // that layout id to build the matching binding.
    return (DetailItemStaticInfoBinding)bind(component, view, R.layout.detail_item_static_info);
  }
}
