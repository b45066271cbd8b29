/*
 * Connects CompanyAuthActivity's annotated fields and click methods to its layout views, and
 * undoes this in unbind. The constructor looks up each required id under the source view and casts
 * it into the matching field. For clickable ids it also installs a DebouncingOnClickListener that
 * calls the activity's handler, keeping those views here so unbind can detach their listeners.
 * unbind nulls the target, every bound field and every kept view, and a second call throws.
 */
package com.android.chulinet.ui.realname;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.chulinet.R;

public class CompanyAuthActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private CompanyAuthActivity target;

  private View tvCardTimeView;

  private View tvCompanyCardTimeView;

  private View tvCardGuideView;

  private View holdLayoutView;

  private View frontLayoutView;

  private View backLayoutView;

  private View ivBackView;

  private View btnAuthView;

  /**
   * Uses the window's decor view as the root, so ids are searched in the whole activity content.
   */
  public CompanyAuthActivity_ViewBinding(CompanyAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyAuthActivity_ViewBinding(final CompanyAuthActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails at once, naming the field in the message.
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'etCardNum'", EditText.class);
    // One lookup serves both the field and the click handler, and the description names both for
    // the failure message.
    view = Utils.findRequiredView(source, R.id.tv_card_time, "field 'tvCardTime' and method 'pickTime'");
    target.tvCardTime = Utils.castView(view, R.id.tv_card_time, "field 'tvCardTime'", TextView.class);
    tvCardTimeView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one is handled,
    // so one tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.pickTime();
      }
    });
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etCompanyCard = Utils.findRequiredViewAsType(source, R.id.et_company_card, "field 'etCompanyCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_company_card_time, "field 'tvCompanyCardTime' and method 'pickComCardTime'");
    target.tvCompanyCardTime = Utils.castView(view, R.id.tv_company_card_time, "field 'tvCompanyCardTime'", TextView.class);
    tvCompanyCardTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.pickComCardTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card_guide, "field 'tvCardGuide' and method 'guide'");
    target.tvCardGuide = Utils.castView(view, R.id.tv_card_guide, "field 'tvCardGuide'", TextView.class);
    tvCardGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.guide();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_hold_id_card, "field 'holdLayout' and method 'uploadHoldCard'");
    target.holdLayout = Utils.castView(view, R.id.fl_hold_id_card, "field 'holdLayout'", UploadImageView.class);
    holdLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.uploadHoldCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_front_id_card, "field 'frontLayout' and method 'uploadFrontCard'");
    target.frontLayout = Utils.castView(view, R.id.fl_front_id_card, "field 'frontLayout'", UploadImageView.class);
    frontLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.uploadFrontCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_back_id_card, "field 'backLayout' and method 'uploadBackCard'");
    target.backLayout = Utils.castView(view, R.id.fl_back_id_card, "field 'backLayout'", UploadImageView.class);
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.uploadBackCard();
      }
    });
    // iv_back and btn_auth have no field in the activity; their views are kept only so unbind can
    // remove the listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_auth, "method 'commit'");
    btnAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.commit();
      }
    });
  }

  @Override
  public void unbind() {
    CompanyAuthActivity target = this.target;
    // Reading and clearing target first makes unbind usable once; calling it again reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIntro = null;
    target.tvPhone = null;
    target.etName = null;
    target.etCardNum = null;
    target.tvCardTime = null;
    target.etCompanyName = null;
    target.etCompanyCard = null;
    target.tvCompanyCardTime = null;
    target.tvCardGuide = null;
    target.holdLayout = null;
    target.frontLayout = null;
    target.backLayout = null;

    // Removing listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    tvCardTimeView.setOnClickListener(null);
    tvCardTimeView = null;
    tvCompanyCardTimeView.setOnClickListener(null);
    tvCompanyCardTimeView = null;
    tvCardGuideView.setOnClickListener(null);
    tvCardGuideView = null;
    holdLayoutView.setOnClickListener(null);
    holdLayoutView = null;
    frontLayoutView.setOnClickListener(null);
    frontLayoutView = null;
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnAuthView.setOnClickListener(null);
    btnAuthView = null;
  }
}
