/*
 * Builds the home screen from locally cached data: a banner header above a list of rows. The rows
 * are a hot big categories row, an optional frequently used row built from saved category history,
 * and a hot small categories row. initData builds the rows for HomeAdapter, and
 * HeaderAndFooterWrapper puts the banner header in front of them. onResume rebuilds the rows so
 * history changes made elsewhere show on return, and resume and pause are passed on to the header.
 * On creation, checkUpdate may show an update dialog from cached FindNew data, and its button
 * opens the app-store page.
 */
package com.android.chulinet.ui.home.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.chulinet.R;
import com.android.chulinet.databinding.HomeFragmentBinding;
import com.android.chulinet.entity.resp.CategoryHistory;
import com.android.chulinet.entity.resp.CategoryItem;
import com.android.chulinet.entity.resp.home.FindNew;
import com.android.chulinet.entity.resp.home.basedata.BaseData;
import com.android.chulinet.entity.resp.home.homedata.HomeData;
import com.android.chulinet.ui.home.adapter.HeaderAndFooterWrapper;
import com.android.chulinet.ui.home.adapter.HomeAdapter;
import com.android.chulinet.ui.home.adapter.HomeHeaderView;
import com.android.chulinet.ui.home.viewmodel.HistoryUtils;
import com.android.chulinet.ui.home.viewmodel.HomeAllItem;
import com.android.chulinet.ui.home.viewmodel.HomeCategoryItem;
import com.android.chulinet.ui.home.viewmodel.HomeItem;
import com.android.chulinet.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {

    HomeHeaderView mHeaderView;
    HomeFragmentBinding mBinding;
    HomeAdapter adapter;
    HeaderAndFooterWrapper wrapper;
    HomeData homeData;
    BaseData baseData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_fragment, container, false);
        mBinding = HomeFragmentBinding.bind(view);

        // Both come from cache. If either is null, initData returns an empty list and only the
        // header shows.
        homeData = HistoryUtils.getHomeData(getContext());
        baseData = HistoryUtils.getBaseData(getContext());

        mBinding.rvHome.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new HomeAdapter(getContext());
        adapter.setData(initData());
        // The list is given the wrapper rather than the adapter, so the header takes the first
        // position.
        wrapper = new HeaderAndFooterWrapper<>(adapter);


        initHeaderView();

        wrapper.addHeaderView(mHeaderView);
        mBinding.rvHome.setAdapter(wrapper);


        // Runs on each view creation, so the dialog can appear again whenever the view is
        // recreated.
        checkUpdate();

        return view;
    }

    private List<HomeItem> initData() {
        List<HomeItem> data = new ArrayList<>();
        if (homeData == null || baseData == null) return data;

        HomeAllItem all = new HomeAllItem();
        all.Hotbigcate = homeData.hotbigcate;
        data.add(all);

        // The frequently used row is added only when history has at least one entry, and it lists
        // each record's item in saved order.
        List<CategoryHistory> cateSaved = HistoryUtils.getHistory(getContext());
        if (cateSaved != null && cateSaved.size() > 0) {
            List<CategoryItem> selected = new ArrayList<>();
            for (CategoryHistory history : cateSaved) {
                selected.add(history.item);
            }
            HomeCategoryItem itemSaved = new HomeCategoryItem();
            itemSaved.HotSmallcate = selected;
            itemSaved.title = "常用分类";
            itemSaved.icon = getResources().getDrawable(R.drawable.icon_changyongfenlei);
            data.add(itemSaved);
        }

        HomeCategoryItem item = new HomeCategoryItem();
        item.HotSmallcate = homeData.hotsmallcate;
        item.title = "热门分类";
        item.icon = getResources().getDrawable(R.drawable.icon_remenfenlei);
        data.add(item);

        return data;
    }

    private void initHeaderView() {
        mHeaderView = new HomeHeaderView(this);
        if (homeData != null)
            mHeaderView.renderBanner(homeData.banner);
    }

    @Override
    public void onResume() {
        super.onResume();
        // mHeaderView is created in onCreateView, which runs before onResume.
        mHeaderView.onResume();
        // The rows are rebuilt rather than patched, so a changed history shows up. The wrapper is
        // notified because it is the adapter the list actually holds.
        List<HomeItem> datas = initData();
        adapter.setData(datas);
        wrapper.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        mHeaderView.onPause();
    }

    private void checkUpdate() {
        FindNew findNew = HistoryUtils.getFindNew(getContext());
        // No dialog unless both the update flag and the title are non-empty. The content text may
        // still be empty.
        if (findNew == null || TextUtils.isEmpty(findNew.update) || TextUtils.isEmpty(findNew.title)) {
            return;
        }
        final Dialog dialog = new Dialog(getContext(), R.style.BaseDialog);
        dialog.setContentView(R.layout.dialog_update_app);
        TextView tvVersion = dialog.findViewById(R.id.tv_version);
        tvVersion.setText(findNew.title);
        TextView tvContent = dialog.findViewById(R.id.tv_new);
        tvContent.setText(findNew.content);
        dialog.findViewById(R.id.btn_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A forced update keeps the dialog, so returning without updating finds it again.
                if (!"force".equals(findNew.update)) {
                    dialog.dismiss();
                }
                // The package name is fixed here and not read from the running app.
                openApplicationMarket("com.android.chuliwang");
            }
        });
        dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        ImageView mIcon = dialog.findViewById(R.id.iv_close);
        // 强制更新时不可关闭弹窗
        boolean isMust = !TextUtils.isEmpty(findNew.update) && findNew.update.equals("force");
        // force hides the close icon and blocks the back key and outside taps, so the update
        // button is the only way forward. Any other non-empty update value gives a dismissible
        // dialog.
        if (isMust) {
            mIcon.setVisibility(View.GONE);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        } else {
            mIcon.setVisibility(View.VISIBLE);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
        dialog.show();
    }

    private void openApplicationMarket(String appPackageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The market URI needs an installed app store. Without one, startActivity throws, and
            // the catch below turns that into a toast.
            intent.setData(Uri.parse("market://details?id=" + appPackageName));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.showShortToast("打开应用商店失败");
        }
    }
}
