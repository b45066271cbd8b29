/*
 * Wires a CityConfirmAdapter.ItemHolder row's title text and delete icon into the holder, and
 * clears them again. The constructor finds both views by id and fails if either is missing or of
 * the wrong type; unbind drops both references.
 */
package com.android.chulinet.ui.vip.city;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.chulinet.R;

public class CityConfirmAdapter$ItemHolder_ViewBinding implements Unbinder {
  private CityConfirmAdapter.ItemHolder target;

  @UiThread
  public CityConfirmAdapter$ItemHolder_ViewBinding(CityConfirmAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityConfirmAdapter.ItemHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivDelete = null;
  }
}
