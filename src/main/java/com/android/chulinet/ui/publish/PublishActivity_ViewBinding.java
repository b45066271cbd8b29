/*
 * Wires PublishActivity by looking up each required view in a source view, assigning it to the
 * activity's fields, and attaching debounced click listeners that call the activity's handler
 * methods. The one-argument constructor uses the window's decor view as the source, so the
 * activity's content must already be set. Every clickable view is also kept here, so unbind can
 * clear the activity's fields, detach those listeners and drop the references. A second unbind
 * throws.
 */
package com.android.chulinet.ui.publish;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.chulinet.R;

/**
 * Binds PublishActivity's form views and wires the clicks on the picture, picker, back, notice
 * and post views.
 */
public class PublishActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private PublishActivity target;

  /**
   * Clickable views are kept apart from the target's fields because three of them (back, notice,
   * post) have no field on the target, and unbind must still detach their listeners.
   */
  private View tvAddPicView;

  private View tvOldnewView;

  private View tvAreaView;

  private View tvExpireTimeView;

  private View btnBackView;

  private View ivDingView;

  private View btnPostView;

  public PublishActivity_ViewBinding(PublishActivity target) {
    // The decor view spans the whole window, so every id looked up below must already be inflated
    // into it.
    this(target, target.getWindow().getDecorView());
  }

  public PublishActivity_ViewBinding(final PublishActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message built from this string when the id is missing or
    // the view has another type; the string serves only that message.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.activity_publish_rootview, "field 'rootView'", LinearLayout.class);
    target.rgInfotype = Utils.findRequiredViewAsType(source, R.id.rg_infotype, "field 'rgInfotype'", RadioGroup.class);
    // For views that carry both a field and a click method, the view is found once and then cast,
    // so one lookup serves both and the error text names both.
    view = Utils.findRequiredView(source, R.id.tv_add_pic, "field 'tvAddPic' and method 'addPic'");
    target.tvAddPic = Utils.castView(view, R.id.tv_add_pic, "field 'tvAddPic'", TextView.class);
    tvAddPicView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so repeated taps in that window call addPic only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPic();
      }
    });
    target.rvSelectPic = Utils.findRequiredViewAsType(source, R.id.rv_pics, "field 'rvSelectPic'", RecyclerView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_oldnew, "field 'tvOldnew' and method 'chooseOldnew'");
    target.tvOldnew = Utils.castView(view, R.id.tv_oldnew, "field 'tvOldnew'", TextView.class);
    tvOldnewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseOldnew();
      }
    });
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'chooseArea'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    tvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseArea();
      }
    });
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.rgDealarea = Utils.findRequiredViewAsType(source, R.id.rg_dealarea, "field 'rgDealarea'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_expire_time, "field 'tvExpire' and method 'chooseExpire'");
    target.tvExpire = Utils.castView(view, R.id.tv_expire_time, "field 'tvExpire'", TextView.class);
    tvExpireTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseExpire();
      }
    });
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvTitleHint = Utils.findRequiredViewAsType(source, R.id.tv_title_hint, "field 'tvTitleHint'", TextView.class);
    target.tvDescHint = Utils.findRequiredViewAsType(source, R.id.tv_desc_hint, "field 'tvDescHint'", TextView.class);
    target.tvContactHint = Utils.findRequiredViewAsType(source, R.id.tv_contact_hint, "field 'tvContactHint'", TextView.class);
    target.tvPhoneHint = Utils.findRequiredViewAsType(source, R.id.tv_phone_hint, "field 'tvPhoneHint'", TextView.class);
    target.tvPriceHint = Utils.findRequiredViewAsType(source, R.id.tv_price_hint, "field 'tvPriceHint'", TextView.class);
    target.cbNoPrice = Utils.findRequiredViewAsType(source, R.id.cb_no_price, "field 'cbNoPrice'", CheckBox.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
    // back, notice and post are method-only bindings: the view must exist, but it is not stored on
    // the target.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ding, "method 'notice'");
    ivDingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notice();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_post, "method 'post'");
    btnPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.post();
      }
    });
  }

  @Override
  public void unbind() {
    PublishActivity target = this.target;
    // A second call finds target null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields read null, so activity code running after unbind must
    // not touch them.
    target.rootView = null;
    target.rgInfotype = null;
    target.tvAddPic = null;
    target.rvSelectPic = null;
    target.etTitle = null;
    target.tvOldnew = null;
    target.etDesc = null;
    target.tvArea = null;
    target.etPrice = null;
    target.rgDealarea = null;
    target.tvExpire = null;
    target.etContact = null;
    target.etPhone = null;
    target.tvTitleHint = null;
    target.tvDescHint = null;
    target.tvContactHint = null;
    target.tvPhoneHint = null;
    target.tvPriceHint = null;
    target.cbNoPrice = null;
    target.scrollView = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // holds the target. This object is also the only holder of the three method-only views, so
    // their listeners can be detached only here.
    tvAddPicView.setOnClickListener(null);
    tvAddPicView = null;
    tvOldnewView.setOnClickListener(null);
    tvOldnewView = null;
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    tvExpireTimeView.setOnClickListener(null);
    tvExpireTimeView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    ivDingView.setOnClickListener(null);
    ivDingView = null;
    btnPostView.setOnClickListener(null);
    btnPostView = null;
  }
}
