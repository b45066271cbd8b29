/*
 * Gives the detail screen typed references to the views of activity_detail, plus two bindable
 * variables: a CardDetailModel and a DetailEventHandler. Their setters are abstract and are left
 * to a subclass. Every static inflate and bind form resolves to ViewDataBinding with this layout's
 * id, either inflating it fresh or wrapping a view that is already inflated, and casts the result
 * to this type. The forms without a component argument supply the default binding component.
 */
package com.android.chulinet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.chulinet.R;
import com.android.chulinet.entity.resp.category.carddetail.CardDetailModel;
import com.android.chulinet.ui.detail.DetailEventHandler;

/**
 * Abstract binding for activity_detail. The fields are views with ids, and model and handler are
 * bindable variables.
 */
public abstract class ActivityDetailBinding extends ViewDataBinding {
  @NonNull
  public final View bgBottom;

  @NonNull
  public final FrameLayout btnCall;

  @NonNull
  public final TextView btnFavorite;

  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ibBack;

  @NonNull
  public final ImageView ibShare;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout ll404;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigned through the abstract setModel. getModel returns the value as last set, which is null
   * before any set.
   */
  @Bindable
  protected CardDetailModel mModel;

  @Bindable
  protected DetailEventHandler mHandler;

  /**
   * _localFieldCount sizes the base class's slots for observed objects. The twelve view arguments
   * are stored unchanged as final fields.
   */
  protected ActivityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgBottom, FrameLayout btnCall, TextView btnFavorite, FrameLayout flHeader,
      FrameLayout flTitle, ImageView ibBack, ImageView ibShare, ImageView ivBack, LinearLayout ll404,
      LinearLayout llBottom, RecyclerView rvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgBottom = bgBottom;
    this.btnCall = btnCall;
    this.btnFavorite = btnFavorite;
    this.flHeader = flHeader;
    this.flTitle = flTitle;
    this.ibBack = ibBack;
    this.ibShare = ibShare;
    this.ivBack = ivBack;
    this.ll404 = ll404;
    this.llBottom = llBottom;
    this.rvContent = rvContent;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable CardDetailModel model);

  @Nullable
  public CardDetailModel getModel() {
    return mModel;
  }

  public abstract void setHandler(@Nullable DetailEventHandler handler);

  @Nullable
  public DetailEventHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: true adds the inflated layout to root, while false only
    // uses root for layout params.
    return ViewDataBinding.<ActivityDetailBinding>inflateInternal(inflater, R.layout.activity_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller has to place the root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDetailBinding>inflateInternal(inflater, R.layout.activity_detail, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_detail instead of inflating new views.
   */
  public static ActivityDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind building the binding registered for activity_detail.
    return (ActivityDetailBinding)bind(component, view, R.layout.activity_detail);
  }
}
