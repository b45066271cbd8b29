package com.android.chulinet.ui.vip.city;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public class CityItemDivider extends RecyclerView.ItemDecoration {

    public CityItemDivider(Context context) {
    }
}
