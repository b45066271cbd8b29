/*
 * Show-more row whose observable flag is the same object as the intro row's.
 */
package com.android.chulinet.ui.detail.viewmodel;

import androidx.databinding.ObservableBoolean;

public class DetailShowMoreItem {
    public ObservableBoolean showMore = new ObservableBoolean();
}
