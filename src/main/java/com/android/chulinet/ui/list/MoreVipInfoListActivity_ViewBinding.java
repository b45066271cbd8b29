/*
 * Connects MoreVipInfoListActivity to its layout by storing refreshLayout, recyclerView and tvVip
 * into the activity, and routes clicks on tv_vip to gotoVip and on iv_back to back. unbind nulls
 * those fields and detaches both listeners, and throws if called a second time.
 */
package com.android.chulinet.ui.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.chulinet.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MoreVipInfoListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses a null here to reject a repeated
   * call.
   */
  private MoreVipInfoListActivity target;

  private View tvVipView;

  private View ivBackView;

  /**
   * Uses the decor view as the root, so the activity's layout must already be set.
   */
  public MoreVipInfoListActivity_ViewBinding(MoreVipInfoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreVipInfoListActivity_ViewBinding(final MoreVipInfoListActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    // tv_vip is found once and used both as the tvVip field and as the click target.
    view = Utils.findRequiredView(source, R.id.tv_vip, "field 'tvVip' and method 'gotoVip'");
    target.tvVip = Utils.castView(view, R.id.tv_vip, "field 'tvVip'", TextView.class);
    tvVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoVip();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    MoreVipInfoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is nulled before anything else, so a second unbind fails at the null check above.
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvVip = null;

    // Detaching the listeners drops their captured reference to the activity.
    tvVipView.setOnClickListener(null);
    tvVipView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
