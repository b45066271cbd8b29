package com.android.chulinet.ui.home.adapter;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.android.chulinet.entity.resp.home.homedata.HomeData;

import java.util.List;

public class HomeHeaderView extends FrameLayout {

    public HomeHeaderView(Fragment fragment) {
        super(fragment.getContext());
    }

    public void renderBanner(List<HomeData.Banner> banners) {
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
