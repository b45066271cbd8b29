/*
 * Wires a CitySelectAdapter.ItemHolder city row's name text and cycle marker into the holder, and
 * clears them again. Both views are looked up by id and must exist with the right type; unbind
 * nulls both and throws if run twice.
 */
package com.android.chulinet.ui.vip.city;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.chulinet.R;

public class CitySelectAdapter$ItemHolder_ViewBinding implements Unbinder {
  private CitySelectAdapter.ItemHolder target;

  @UiThread
  public CitySelectAdapter$ItemHolder_ViewBinding(CitySelectAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCycle = Utils.findRequiredViewAsType(source, R.id.tv_cycle, "field 'tvCycle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CitySelectAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCycle = null;
  }
}
