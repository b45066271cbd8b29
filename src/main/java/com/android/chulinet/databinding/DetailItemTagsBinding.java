/*
 * Binds the detail_item_tags layout. It holds a single LinearLayout reference and one bindable tag
 * item, which a plain getter reads back and an abstract setter assigns. The static inflate and
 * bind methods work as in the other bindings: they pass the fixed layout id to the superclass and
 * use the default component when none is given.
 */
package com.android.chulinet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.chulinet.R;
import com.android.chulinet.ui.detail.viewmodel.DetailTagsItem;

public abstract class DetailItemTagsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTags;

  @Bindable
  protected DetailTagsItem mTagItem;

  /**
   * The LinearLayout reference is final, so it stays bound to the one inflated layout.
   */
  protected DetailItemTagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTags) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTags = llTags;
  }

  /**
   * getTagItem returns whatever an implementation stores in mTagItem.
   */
  public abstract void setTagItem(@Nullable DetailTagsItem tagItem);

  @Nullable
  public DetailTagsItem getTagItem() {
    return mTagItem;
  }

  @NonNull
  public static DetailItemTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the deprecated overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailItemTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the fixed layout id, so the result always matches detail_item_tags.
    return ViewDataBinding.<DetailItemTagsBinding>inflateInternal(inflater, R.layout.detail_item_tags, root, attachToRoot, component);
  }

  @NonNull
  public static DetailItemTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailItemTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root view is inflated without a parent and is not attached to one.
    return ViewDataBinding.<DetailItemTagsBinding>inflateInternal(inflater, R.layout.detail_item_tags, null, false, component);
  }

  @NonNull
  public static DetailItemTagsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailItemTagsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from detail_item_tags.
    return (DetailItemTagsBinding)bind(component, view, R.layout.detail_item_tags);
  }
}
