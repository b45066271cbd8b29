/*
 * Declares the binding type for the vip_fragment layout. It exposes eighteen views as public final
 * fields, holds two bindable values (a phone string and a VipOverviewModel), and provides inflate
 * and bind factories. The subclass implements the two setters and binds values to only some of
 * these views; the others are only looked up by id and are reachable through these fields for
 * direct use.
 */
package com.android.chulinet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.chulinet.R;
import com.android.chulinet.entity.resp.vip.VipOverviewModel;

public abstract class VipFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConsult;

  @NonNull
  public final Button btnUpgrade;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llNotVip;

  @NonNull
  public final LinearLayout llUnlogin;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final TextView tvConsultant;

  @NonNull
  public final TextView tvExpire;

  @NonNull
  public final TextView tvGotoLogin;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLunzhan;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTequan;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final TextView tvZhangdan;

  @NonNull
  public final TextView tvZhiding;

  /**
   * Nullable. getPhone returns it as last set, and only setPhone in the subclass triggers a
   * rebind.
   */
  @Bindable
  protected String mPhone;

  /**
   * Nullable. When it is null, the subclass binds default values such as a zero amount and grade.
   */
  @Bindable
  protected VipOverviewModel mVip;

  protected VipFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConsult, Button btnUpgrade, ImageView ivAvatar, LinearLayout llNotVip,
      LinearLayout llUnlogin, LinearLayout llVip, TextView tvConsultant, TextView tvExpire,
      TextView tvGotoLogin, TextView tvGrade, TextView tvGuide, TextView tvLogin,
      TextView tvLunzhan, TextView tvPhone, TextView tvTequan, TextView tvYear, TextView tvZhangdan,
      TextView tvZhiding) {
    // The order of the view parameters must match the casts the subclass constructor passes in.
    // Most of them are TextViews, so a swapped pair would still compile and would bind the wrong
    // view.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConsult = btnConsult;
    this.btnUpgrade = btnUpgrade;
    this.ivAvatar = ivAvatar;
    this.llNotVip = llNotVip;
    this.llUnlogin = llUnlogin;
    this.llVip = llVip;
    this.tvConsultant = tvConsultant;
    this.tvExpire = tvExpire;
    this.tvGotoLogin = tvGotoLogin;
    this.tvGrade = tvGrade;
    this.tvGuide = tvGuide;
    this.tvLogin = tvLogin;
    this.tvLunzhan = tvLunzhan;
    this.tvPhone = tvPhone;
    this.tvTequan = tvTequan;
    this.tvYear = tvYear;
    this.tvZhangdan = tvZhangdan;
    this.tvZhiding = tvZhiding;
  }

  public abstract void setPhone(@Nullable String phone);

  @Nullable
  public String getPhone() {
    return mPhone;
  }

  public abstract void setVip(@Nullable VipOverviewModel vip);

  @Nullable
  public VipOverviewModel getVip() {
    return mVip;
  }

  @NonNull
  public static VipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Creates the matching binding through inflateInternal for the vip_fragment layout id. root
    // gives layout parameters and becomes the parent when attachToRoot is true.
    return ViewDataBinding.<VipFragmentBinding>inflateInternal(inflater, R.layout.vip_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static VipFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is neither attached nor given parent layout parameters.
    return ViewDataBinding.<VipFragmentBinding>inflateInternal(inflater, R.layout.vip_fragment, null, false, component);
  }

  public static VipFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for vip_fragment, which makes the cast hold.
    return (VipFragmentBinding)bind(component, view, R.layout.vip_fragment);
  }
}
