/*
 * Holds a 150dp ConvenientBanner inside a frame sized to sit in a RecyclerView as a header row.
 * renderBanner gives the banner its pages and its click handling from one list, so the image shown
 * and the link opened for a position come from the same item. The owning fragment forwards
 * onResume and onPause, so the pages turn only while it is resumed.
 */
package com.android.chulinet.ui.home.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.chulinet.R;
import com.android.chulinet.entity.resp.home.homedata.HomeData;
import com.android.chulinet.glide.ImageUtils;
import com.android.chulinet.ui.webview.WebviewActivity;
import com.android.chulinet.utils.ScreenUtils;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.List;

/**
 * The home list's header: the banner of homeData.banner, turning while the page is resumed. A tap
 * opens the banner's link.
 */
public class HomeHeaderView extends FrameLayout {

    private ConvenientBanner<HomeData.Banner> mBanner;

    public HomeHeaderView(Fragment fragment) {
        super(fragment.getContext());
        // RecyclerView.LayoutParams, since this view is itself a row of the list it heads.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mBanner = new ConvenientBanner<>(getContext());
        addView(mBanner, new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dpToPxInt(getContext(), 150)));
    }

    public void renderBanner(final List<HomeData.Banner> banners) {
        mBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                // Each page inflates item_banner_image, whose root is cast to an ImageView for the
                // banner's image.
                return new Holder<HomeData.Banner>(itemView) {
                    @Override
                    public void updateUI(HomeData.Banner data) {
                        ImageUtils.displayImage(getContext(), data.image, (ImageView) itemView, 0);
                    }
                };
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_banner_image;
            }
        }, banners);
        mBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getContext(), WebviewActivity.class);
                // The list passed to renderBanner is captured, so a later call replaces the pages
                // and the links together.
                intent.putExtra("url", banners.get(position).url);
                getContext().startActivity(intent);
            }
        });
    }

    public void onResume() {
        // One page every 3000 ms until onPause.
        mBanner.startTurning(3000);
    }

    public void onPause() {
        mBanner.stopTurning();
    }
}
