/*
 * Declares the view fields and bindable variables for the contact row of a detail page, plus
 * static factories that inflate or bind its layout. A concrete subclass supplies setContactItem
 * and setHandler, and the getters here return the stored field, which is null until set. The
 * inflate overloads all end in ViewDataBinding.inflateInternal with the detail_item_contact
 * layout. The bind overloads end in the base class's bind for the same layout, with the result
 * cast to this type.
 */
package com.android.chulinet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.chulinet.R;
import com.android.chulinet.ui.detail.DetailEventHandler;
import com.android.chulinet.ui.detail.viewmodel.DetailContactItem;

public abstract class DetailItemContactBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llAuthInfos;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLabelCompany;

  @NonNull
  public final TextView tvLabelScope;

  @NonNull
  public final TextView tvLinkman;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvScope;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  /**
   * Item whose text fields and show flags the subclass reads when it rebinds the row.
   */
  @Bindable
  protected DetailContactItem mContactItem;

  /**
   * Receiver of the notice and report clicks; in the subclass a null handler leaves those views
   * with a null listener.
   */
  @Bindable
  protected DetailEventHandler mHandler;

  /**
   * _localFieldCount tells the base class how many observable fields it may register listeners on;
   * each view argument is stored in the public field of the same name.
   */
  protected DetailItemContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, LinearLayout llAuthInfos, LinearLayout llNotice, TextView tvCompany,
      TextView tvLabel, TextView tvLabelCompany, TextView tvLabelScope, TextView tvLinkman,
      TextView tvNotice, TextView tvReport, TextView tvScope, View vLine, View vLine2,
      View vLine3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.llAuthInfos = llAuthInfos;
    this.llNotice = llNotice;
    this.tvCompany = tvCompany;
    this.tvLabel = tvLabel;
    this.tvLabelCompany = tvLabelCompany;
    this.tvLabelScope = tvLabelScope;
    this.tvLinkman = tvLinkman;
    this.tvNotice = tvNotice;
    this.tvReport = tvReport;
    this.tvScope = tvScope;
    this.vLine = vLine;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
  }

  public abstract void setContactItem(@Nullable DetailContactItem contactItem);

  @Nullable
  public DetailContactItem getContactItem() {
    return mContactItem;
  }

  public abstract void setHandler(@Nullable DetailEventHandler handler);

  @Nullable
  public DetailEventHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static DetailItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes whatever default component DataBindingUtil holds, which may be null, to the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root or only uses it for layout
    // parameters.
    return ViewDataBinding.<DetailItemContactBinding>inflateInternal(inflater, R.layout.detail_item_contact, root, attachToRoot, component);
  }

  @NonNull
  public static DetailItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a view group.
    return ViewDataBinding.<DetailItemContactBinding>inflateInternal(inflater, R.layout.detail_item_contact, null, false, component);
  }

  public static DetailItemContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailItemContactBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the base result to this type.
    return (DetailItemContactBinding)bind(component, view, R.layout.detail_item_contact);
  }
}
