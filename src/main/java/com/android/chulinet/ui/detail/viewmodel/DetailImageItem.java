/*
 * One picture row, holding only the image url.
 */
package com.android.chulinet.ui.detail.viewmodel;

public class DetailImageItem {
    public String url;
}
