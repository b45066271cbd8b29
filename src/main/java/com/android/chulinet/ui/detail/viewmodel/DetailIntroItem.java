/*
 * Intro text plus an observable showMore flag that toggling flips.
 */
package com.android.chulinet.ui.detail.viewmodel;

import androidx.databinding.ObservableBoolean;

public class DetailIntroItem {
    public String intro;
    public ObservableBoolean showMore = new ObservableBoolean();
}
