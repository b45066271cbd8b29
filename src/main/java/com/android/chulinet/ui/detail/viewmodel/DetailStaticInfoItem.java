/*
 * Static info row, carrying only the price string.
 */
package com.android.chulinet.ui.detail.viewmodel;

public class DetailStaticInfoItem {
    public String price;
}
