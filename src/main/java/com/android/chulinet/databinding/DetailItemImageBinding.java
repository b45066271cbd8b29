/*
 * Declares the single ImageView and the bindable DetailImageItem for an image row on a detail
 * page. setImageItem is left to a subclass, and getImageItem returns the stored item, or null
 * before one is set. The inflate overloads reach ViewDataBinding.inflateInternal with the
 * detail_item_image layout. bind casts the base class's result for an existing view of that
 * layout.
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
import com.android.chulinet.ui.detail.viewmodel.DetailImageItem;

public abstract class DetailItemImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  /**
   * Item that the subclass reads when it rebinds ivImage.
   */
  @Bindable
  protected DetailImageItem mImageItem;

  protected DetailItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
  }

  public abstract void setImageItem(@Nullable DetailImageItem imageItem);

  @Nullable
  public DetailImageItem getImageItem() {
    return mImageItem;
  }

  @NonNull
  public static DetailItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DetailItemImageBinding>inflateInternal(inflater, R.layout.detail_item_image, root, attachToRoot, component);
  }

  @NonNull
  public static DetailItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view group.
    return ViewDataBinding.<DetailItemImageBinding>inflateInternal(inflater, R.layout.detail_item_image, null, false, component);
  }

  public static DetailItemImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailItemImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from detail_item_image.
    return (DetailItemImageBinding)bind(component, view, R.layout.detail_item_image);
  }
}
