/*
 * Wires the header row of CitySelectAdapter: the fold arrow, the home-city label, the marker shown
 * when that city is already used as a cycle city, and the nested grid. The constructor finds each
 * of the four views by id and fails if one is missing or of the wrong type; unbind drops every
 * reference.
 */
package com.android.chulinet.ui.vip.city;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.chulinet.R;

public class CitySelectAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private CitySelectAdapter.HeaderHolder target;

  @UiThread
  public CitySelectAdapter$HeaderHolder_ViewBinding(CitySelectAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    target.ivFold = Utils.findRequiredViewAsType(source, R.id.iv_fold, "field 'ivFold'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.tvCycle = Utils.findRequiredViewAsType(source, R.id.tv_cycle, "field 'tvCycle'", TextView.class);
    // The grid's view id is header_rv while the field is rvHeader, so renaming either side must
    // keep this lookup in step.
    target.rvHeader = Utils.findRequiredViewAsType(source, R.id.header_rv, "field 'rvHeader'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CitySelectAdapter.HeaderHolder target = this.target;
    // A repeated unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFold = null;
    target.tvHome = null;
    target.tvCycle = null;
    target.rvHeader = null;
  }
}
