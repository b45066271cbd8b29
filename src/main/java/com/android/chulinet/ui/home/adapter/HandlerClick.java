/*
 * Receives the tapped cell's view and category from a CategoryGridAdapter cell binding.
 */
package com.android.chulinet.ui.home.adapter;

import android.view.View;

import com.android.chulinet.entity.resp.CategoryItem;

public interface HandlerClick {

    void onBigcateClick(View view, CategoryItem item);
}
