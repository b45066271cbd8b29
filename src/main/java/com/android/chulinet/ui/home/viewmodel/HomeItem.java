/*
 * Marker for home sections; HomeAdapter treats every type other than HomeAllItem as
 * HomeCategoryItem.
 */
package com.android.chulinet.ui.home.viewmodel;

public interface HomeItem {
}
