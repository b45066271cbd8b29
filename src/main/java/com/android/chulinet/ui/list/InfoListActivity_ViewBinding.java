/*
 * Connects an InfoListActivity to its layout: each id is looked up under a root view and stored
 * into one of the activity's view fields, and eight views get click listeners that call activity
 * methods such as backToTop, the four popup openers, back, openCate and openSearch. The
 * constructor does all lookups and wiring in one pass. Each clicked view is also kept in a private
 * field so that unbind can later detach its listener. unbind clears the activity fields and these
 * listeners, and may run only once per binding; a second call throws.
 */
package com.android.chulinet.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.chulinet.R;
import com.android.chulinet.ui.list.view.ListEmptyView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class InfoListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null here is how unbind detects that bindings were
   * already cleared.
   */
  private InfoListActivity target;

  /**
   * These private View fields exist only so unbind can remove click listeners. Of the views they
   * hold, only iv_top is also exposed through an activity field.
   */
  private View ivBackTopView;

  private View rlListAreaView;

  private View rlListTypeView;

  private View rlListInfotypeView;

  private View rlListFilterView;

  private View ivBackView;

  private View ivCateView;

  private View rlSearchBarView;

  /**
   * Searches from the window's decor view, so the layout containing these ids must already be
   * installed in the window when this runs.
   */
  public InfoListActivity_ViewBinding(InfoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InfoListActivity_ViewBinding(final InfoListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup finds the id under source and casts it to the given class. The quoted text names
    // the field or method in any error raised for that id.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", ListEmptyView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_list_search, "field 'tvSearch'", TextView.class);
    // iv_top is both a field and a click target, so it is found once, cast for the field, and kept
    // for the listener.
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivBackTop' and method 'backToTop'");
    target.ivBackTop = Utils.castView(view, R.id.iv_top, "field 'ivBackTop'", ImageView.class);
    ivBackTopView = view;
    // The debouncing listener forwards each accepted click to the activity; the clicked view
    // passed in is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToTop();
      }
    });
    // viewAnchor is stored as a plain View with no cast.
    target.viewAnchor = Utils.findRequiredView(source, R.id.view_anchor, "field 'viewAnchor'");
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_list_area, "field 'tvArea'", TextView.class);
    target.ivArea = Utils.findRequiredViewAsType(source, R.id.iv_list_area, "field 'ivArea'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_list_type, "field 'tvType'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_list_type, "field 'ivType'", ImageView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_list_infotype, "field 'tvInfo'", TextView.class);
    target.ivInfo = Utils.findRequiredViewAsType(source, R.id.iv_list_infotype, "field 'ivInfo'", ImageView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_list_filter, "field 'tvFilter'", TextView.class);
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_list_filter, "field 'ivFilter'", ImageView.class);
    // The four rl_list_* rows are click targets only. Their label and icon children were bound
    // above as tv/iv pairs, e.g. tvArea and ivArea inside rl_list_area.
    view = Utils.findRequiredView(source, R.id.rl_list_area, "method 'showAreaPopupWindow'");
    rlListAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAreaPopupWindow();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_list_type, "method 'showTypePopupWindow'");
    rlListTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTypePopupWindow();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_list_infotype, "method 'showInfoPopupWindow'");
    rlListInfotypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInfoPopupWindow();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_list_filter, "method 'showFilterPopupWindow'");
    rlListFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFilterPopupWindow();
      }
    });
    // The remaining three views are bound for clicks only; the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cate, "method 'openCate'");
    ivCateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCate();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search_bar, "method 'openSearch'");
    rlSearchBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSearch();
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local and the field is nulled before any other work, so a repeated
    // call throws instead of touching views twice.
    InfoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity fields stops the activity from reaching these views after unbind.
    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.tvSearch = null;
    target.ivBackTop = null;
    target.viewAnchor = null;
    target.tvArea = null;
    target.ivArea = null;
    target.tvType = null;
    target.ivType = null;
    target.tvInfo = null;
    target.ivInfo = null;
    target.tvFilter = null;
    target.ivFilter = null;

    // Each anonymous listener captures target, so detaching it drops the views' references to the
    // activity.
    ivBackTopView.setOnClickListener(null);
    ivBackTopView = null;
    rlListAreaView.setOnClickListener(null);
    rlListAreaView = null;
    rlListTypeView.setOnClickListener(null);
    rlListTypeView = null;
    rlListInfotypeView.setOnClickListener(null);
    rlListInfotypeView = null;
    rlListFilterView.setOnClickListener(null);
    rlListFilterView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivCateView.setOnClickListener(null);
    ivCateView = null;
    rlSearchBarView.setOnClickListener(null);
    rlSearchBarView = null;
  }
}
