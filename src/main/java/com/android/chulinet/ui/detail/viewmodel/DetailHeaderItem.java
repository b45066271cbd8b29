/*
 * Header row: observable page indicator text and whether any pictures exist.
 */
package com.android.chulinet.ui.detail.viewmodel;

import androidx.databinding.ObservableField;

public class DetailHeaderItem {
    public ObservableField<String> indicator = new ObservableField<>();
    public boolean isShow;
}
