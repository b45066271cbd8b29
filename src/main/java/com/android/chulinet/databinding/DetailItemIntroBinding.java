/*
 * Abstract binding for the detail_item_intro layout. It holds the layout's TextView and the
 * bindable DetailIntroItem, and its static factories create instances. Factories without a
 * component argument fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * overloads, which hand the layout id to ViewDataBinding. A subclass must supply setIntroItem.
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
import com.android.chulinet.ui.detail.viewmodel.DetailIntroItem;

public abstract class DetailItemIntroBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvIntro;

  @Bindable
  protected DetailIntroItem mIntroItem;

  /**
   * _localFieldCount is the number of observable slots a subclass may register for change
   * listening.
   */
  protected DetailItemIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvIntro) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvIntro = tvIntro;
  }

  /**
   * Implementations store the item in mIntroItem and schedule a rebind.
   */
  public abstract void setIntroItem(@Nullable DetailIntroItem introItem);

  @Nullable
  public DetailIntroItem getIntroItem() {
    // Returns the last item set, or null if none has been set.
    return mIntroItem;
  }

  @NonNull
  public static DetailItemIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailItemIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated. root and attachToRoot decide the parent and
    // whether the new view is attached to it.
    return ViewDataBinding.<DetailItemIntroBinding>inflateInternal(inflater, R.layout.detail_item_intro, root, attachToRoot, component);
  }

  @NonNull
  public static DetailItemIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailItemIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the inflated view is returned without being
    // attached.
    return ViewDataBinding.<DetailItemIntroBinding>inflateInternal(inflater, R.layout.detail_item_intro, null, false, component);
  }

  public static DetailItemIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailItemIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from detail_item_intro.
    return (DetailItemIntroBinding)bind(component, view, R.layout.detail_item_intro);
  }
}
