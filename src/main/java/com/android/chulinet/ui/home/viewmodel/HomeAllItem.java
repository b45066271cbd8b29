/*
 * Home section of hot big categories, which HomeAdapter shows as an untitled grid.
 */
package com.android.chulinet.ui.home.viewmodel;

import com.android.chulinet.entity.resp.CategoryItem;

import java.util.List;

public class HomeAllItem implements HomeItem {
    public List<CategoryItem> Hotbigcate;
}
