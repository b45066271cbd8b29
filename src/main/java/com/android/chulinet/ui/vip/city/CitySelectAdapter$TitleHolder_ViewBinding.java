/*
 * Wires the single title text of a CitySelectAdapter.TitleHolder section row by id, failing if it
 * is absent or not a TextView; unbind clears it and throws on a second call.
 */
package com.android.chulinet.ui.vip.city;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.chulinet.R;

public class CitySelectAdapter$TitleHolder_ViewBinding implements Unbinder {
  private CitySelectAdapter.TitleHolder target;

  @UiThread
  public CitySelectAdapter$TitleHolder_ViewBinding(CitySelectAdapter.TitleHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CitySelectAdapter.TitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
