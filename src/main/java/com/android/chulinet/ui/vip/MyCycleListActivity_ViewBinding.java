/*
 * Wires MyCycleListActivity to its layout. It fills the activity's view fields by id and attaches
 * click listeners that call back, addCycle, showCatePopupWindow and showAreaPopupWindow. It keeps
 * each clicked view so unbind can detach the listener and clear every field. Unbind may run only
 * once.
 */
package com.android.chulinet.ui.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.chulinet.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MyCycleListActivity_ViewBinding implements Unbinder {
  private MyCycleListActivity target;

  private View view7f090125;

  private View view7f090268;

  private View view7f0901d6;

  private View view7f0901d5;

  public MyCycleListActivity_ViewBinding(MyCycleListActivity target) {
    // Uses the window's decor view as the root, so every id must be found within the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public MyCycleListActivity_ViewBinding(final MyCycleListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is missing or the view is of the wrong type, rather
    // than leaving the field null.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvUsed = Utils.findRequiredViewAsType(source, R.id.tv_used, "field 'tvUsed'", TextView.class);
    // The anchor is looked up without a type check, because the field is a plain View.
    target.viewAnchor = Utils.findRequiredView(source, R.id.view_anchor, "field 'viewAnchor'");
    target.tvCate = Utils.findRequiredViewAsType(source, R.id.tv_list_cate, "field 'tvCate'", TextView.class);
    target.ivCate = Utils.findRequiredViewAsType(source, R.id.iv_list_cate, "field 'ivCate'", ImageView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_list_area, "field 'tvArea'", TextView.class);
    target.ivArea = Utils.findRequiredViewAsType(source, R.id.iv_list_area, "field 'ivArea'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    // The clickable view is kept so unbind can remove its listener later.
    view7f090125 = view;
    // A debouncing listener drops a repeat click that arrives before the last one has been
    // handled, so one tap runs back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'addCycle'");
    view7f090268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCycle();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_list_cate, "method 'showCatePopupWindow'");
    view7f0901d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCatePopupWindow();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_list_area, "method 'showAreaPopupWindow'");
    view7f0901d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAreaPopupWindow();
      }
    });
  }

  @Override
  public void unbind() {
    MyCycleListActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so this binding stops holding the activity even though the
    // fields are reset afterwards.
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.tvEmpty = null;
    target.tvUsed = null;
    target.viewAnchor = null;
    target.tvCate = null;
    target.ivCate = null;
    target.tvArea = null;
    target.ivArea = null;

    // Removing the listeners lets the views stop holding the anonymous listeners, which refer to
    // the activity.
    view7f090125.setOnClickListener(null);
    view7f090125 = null;
    view7f090268.setOnClickListener(null);
    view7f090268 = null;
    view7f0901d6.setOnClickListener(null);
    view7f0901d6 = null;
    view7f0901d5.setOnClickListener(null);
    view7f0901d5 = null;
  }
}
