/*
 * Connects MyTopListActivity to its layout in the ButterKnife style. The constructor looks up each
 * required view by id, stores it in the activity's fields and attaches click listeners that call
 * the activity's handlers. The clickable views are also kept in this object's own fields, only so
 * that unbind can reach them again. The activity's layout must be set before binding. unbind
 * clears fields and listeners and may run once; a second call throws.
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

/**
 * Binds MyTopListActivity's refresh layout, list, filter tabs and counts, and wires the clicks on
 * back, add and the four filter tabs.
 */
public class MyTopListActivity_ViewBinding implements Unbinder {
  private MyTopListActivity target;

  private View tvBackView;

  private View ivAddView;

  private View rlListCateView;

  private View rlListRankView;

  private View rlListAreaView;

  private View rlListPlanView;

  /**
   * Binds against the window's decor view, so every id is searched in the whole activity window;
   * the content view must already be set or the required lookups fail.
   */
  public MyTopListActivity_ViewBinding(MyTopListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyTopListActivity_ViewBinding(final MyTopListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or if its view is of another type; the
    // quoted text names the field or method in that error message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'recyclerView'", RecyclerView.class);
    target.tvCate = Utils.findRequiredViewAsType(source, R.id.tv_list_cate, "field 'tvCate'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_list_rank, "field 'tvRank'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_list_area, "field 'tvArea'", TextView.class);
    target.tvPlan = Utils.findRequiredViewAsType(source, R.id.tv_list_plan, "field 'tvPlan'", TextView.class);
    target.ivCate = Utils.findRequiredViewAsType(source, R.id.iv_list_cate, "field 'ivCate'", ImageView.class);
    target.ivRank = Utils.findRequiredViewAsType(source, R.id.iv_list_rank, "field 'ivRank'", ImageView.class);
    target.ivArea = Utils.findRequiredViewAsType(source, R.id.iv_list_area, "field 'ivArea'", ImageView.class);
    target.ivPlan = Utils.findRequiredViewAsType(source, R.id.iv_list_plan, "field 'ivPlan'", ImageView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // viewAnchor is bound as a plain View with no cast, so a view of any type with this id is
    // accepted.
    target.viewAnchor = Utils.findRequiredView(source, R.id.view_anchor, "field 'viewAnchor'");
    target.tvUsed = Utils.findRequiredViewAsType(source, R.id.tv_used, "field 'tvUsed'", TextView.class);
    // The local view is reused for each clickable view in turn, so each one is copied to its own
    // field before the next lookup replaces it.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'back'");
    tvBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run the
    // re-enable step posted by the previous one, so a quick double tap calls back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'addTop'");
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addTop();
      }
    });
    // The four filter tabs follow the same pattern and differ only in the id and the popup method
    // they call.
    view = Utils.findRequiredView(source, R.id.rl_list_cate, "method 'showCatePopupWindow'");
    rlListCateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCatePopupWindow();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_list_rank, "method 'showRankPopupWindow'");
    rlListRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showRankPopupWindow();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_list_area, "method 'showAreaPopupWindow'");
    rlListAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAreaPopupWindow();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_list_plan, "method 'showPlanPopupWindow'");
    rlListPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPlanPopupWindow();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read and the field cleared first, so a second unbind finds null and throws
    // instead of clearing twice.
    MyTopListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be freed even while the activity object
    // itself is still referenced.
    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvCate = null;
    target.tvRank = null;
    target.tvArea = null;
    target.tvPlan = null;
    target.ivCate = null;
    target.ivRank = null;
    target.ivArea = null;
    target.ivPlan = null;
    target.emptyView = null;
    target.tvEmpty = null;
    target.viewAnchor = null;
    target.tvUsed = null;

    // Each anonymous listener holds the activity, so the listeners are removed before this object
    // drops its own references to the views.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    rlListCateView.setOnClickListener(null);
    rlListCateView = null;
    rlListRankView.setOnClickListener(null);
    rlListRankView = null;
    rlListAreaView.setOnClickListener(null);
    rlListAreaView = null;
    rlListPlanView.setOnClickListener(null);
    rlListPlanView = null;
  }
}
