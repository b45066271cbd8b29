/*
 * Home section with a title, a start icon and a grid of hot small categories, shown by
 * HomeAdapter.
 */
package com.android.chulinet.ui.home.viewmodel;

import android.graphics.drawable.Drawable;

import com.android.chulinet.entity.resp.CategoryItem;

import java.util.List;

public class HomeCategoryItem implements HomeItem {
    public List<CategoryItem> HotSmallcate;
    public String title;
    public Drawable icon;
}
