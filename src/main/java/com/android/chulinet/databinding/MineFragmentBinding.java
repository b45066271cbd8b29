/*
 * Gives typed references to the views of mine_fragment, plus two bindable variables: a boxed
 * Boolean isLogin and a phone string. Their setters are abstract and are left to a subclass. Every
 * static inflate and bind form resolves to ViewDataBinding with this layout's id, either inflating
 * fresh or wrapping an existing view, and casts the result. The forms without a component argument
 * supply the default binding component.
 */
package com.android.chulinet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.chulinet.R;
import com.android.chulinet.ui.common.CircleImageView;

/**
 * Abstract binding for mine_fragment. The fields are views with ids, and isLogin and phone are
 * bindable variables.
 */
public abstract class MineFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivUnread;

  @NonNull
  public final ImageView ivWeiguoshen;

  @NonNull
  public final RelativeLayout rlAccount;

  @NonNull
  public final RelativeLayout rlCollection;

  @NonNull
  public final RelativeLayout rlHistory;

  @NonNull
  public final RelativeLayout rlMessage;

  @NonNull
  public final RelativeLayout rlSetting;

  @NonNull
  public final RelativeLayout rlShiming;

  @NonNull
  public final RelativeLayout rlTiezi;

  @NonNull
  public final TextView tvGotoLogin;

  @NonNull
  public final TextView tvMsgTitle;

  @NonNull
  public final TextView tvShiming;

  /**
   * Boxed, so getIsLogin returns null until setIsLogin assigns a value, and unboxing that null
   * throws a NullPointerException.
   */
  @Bindable
  protected Boolean mIsLogin;

  /**
   * Assigned through the abstract setPhone. getPhone returns it as last set, or null before any
   * set.
   */
  @Bindable
  protected String mPhone;

  /**
   * The thirteen view arguments are stored unchanged as final fields. _localFieldCount sizes the
   * base class's slots for observed objects.
   */
  protected MineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivAvatar, ImageView ivUnread, ImageView ivWeiguoshen, RelativeLayout rlAccount,
      RelativeLayout rlCollection, RelativeLayout rlHistory, RelativeLayout rlMessage,
      RelativeLayout rlSetting, RelativeLayout rlShiming, RelativeLayout rlTiezi,
      TextView tvGotoLogin, TextView tvMsgTitle, TextView tvShiming) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivUnread = ivUnread;
    this.ivWeiguoshen = ivWeiguoshen;
    this.rlAccount = rlAccount;
    this.rlCollection = rlCollection;
    this.rlHistory = rlHistory;
    this.rlMessage = rlMessage;
    this.rlSetting = rlSetting;
    this.rlShiming = rlShiming;
    this.rlTiezi = rlTiezi;
    this.tvGotoLogin = tvGotoLogin;
    this.tvMsgTitle = tvMsgTitle;
    this.tvShiming = tvShiming;
  }

  public abstract void setIsLogin(@Nullable Boolean isLogin);

  @Nullable
  public Boolean getIsLogin() {
    return mIsLogin;
  }

  public abstract void setPhone(@Nullable String phone);

  @Nullable
  public String getPhone() {
    return mPhone;
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: true adds the inflated layout to root, while false only
    // uses root for layout params.
    return ViewDataBinding.<MineFragmentBinding>inflateInternal(inflater, R.layout.mine_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller has to place the root view
    // itself.
    return ViewDataBinding.<MineFragmentBinding>inflateInternal(inflater, R.layout.mine_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from mine_fragment rather than inflating new views.
   */
  public static MineFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind building the binding registered for mine_fragment.
    return (MineFragmentBinding)bind(component, view, R.layout.mine_fragment);
  }
}
