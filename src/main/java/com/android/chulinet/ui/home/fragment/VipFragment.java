/*
 * Drives the VIP tab from the login state and the server's VIP overview. updateView runs when the
 * tab first becomes visible, each time it becomes visible again, on resume while visible, and on
 * every VipInfoChangedEvent. Logged out, it shows only the login prompts; logged in, it requests
 * API.vipoverview and picks the not-VIP or the member layout in the callback. Views are bound in
 * onViewCreated, the EventBus subscription lasts from there to onDestroyView, and clicks on the
 * ten listed views share one switch.
 */
package com.android.chulinet.ui.home.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.android.chulinet.Account;
import com.android.chulinet.R;
import com.android.chulinet.baseconfig.API;
import com.android.chulinet.basenet.RetrofitClient;
import com.android.chulinet.basenet.callback.BaseCallback;
import com.android.chulinet.databinding.VipFragmentBinding;
import com.android.chulinet.entity.resp.vip.VipOverviewModel;
import com.android.chulinet.glide.ImageUtils;
import com.android.chulinet.ui.login.LoginActivity;
import com.android.chulinet.ui.vip.MyCycleListActivity;
import com.android.chulinet.ui.vip.MyTopListActivity;
import com.android.chulinet.ui.vip.VipInfoChangedEvent;
import com.android.chulinet.ui.webview.WebviewActivity;
import com.android.chulinet.utils.UrlConst;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * VIP tab. Logged out it offers login; logged in, the VIP overview decides between the not-VIP
 * block (vgrade 0) and the member's card with top and carousel management.
 */
public class VipFragment extends BaseLazyLoadFragment implements View.OnClickListener {

    /**
     * Set in onViewCreated; every updateView call reads it, so updateView must run only after the
     * view exists.
     */
    VipFragmentBinding mBinding;

    @Override
    public int getLayoutId() {
        return R.layout.vip_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding = VipFragmentBinding.bind(view);
        View[] views = {mBinding.tvLogin, mBinding.tvGotoLogin, mBinding.btnConsult, mBinding.btnUpgrade, mBinding.tvZhiding,
                mBinding.tvLunzhan, mBinding.tvTequan, mBinding.tvZhangdan, mBinding.tvConsultant, mBinding.tvGuide};
        for (View v : views) {
            v.setOnClickListener(this);
        }
        // Paired with the unregister in onDestroyView, so events reach only a fragment with a live
        // view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onFragmentFirstVisible() {
        updateView();
    }

    @Override
    public void onFragmentVisible() {
        updateView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The visible flag keeps a hidden tab from sending a request on resume, and mBinding is
        // null until onViewCreated.
        if (isFragmentVisible && mBinding != null) {
            updateView();
        }
    }

    @Subscribe
    public void onVipInfoChanged(VipInfoChangedEvent event) {
        updateView();
    }

    private void updateView() {
        boolean isLogin = Account.getInstance().isLogin();
        mBinding.tvLogin.setVisibility(isLogin ? View.GONE : View.VISIBLE);
        mBinding.llUnlogin.setVisibility(isLogin ? View.GONE : View.VISIBLE);
        // When logged out, both VIP blocks are hidden and no request is sent.
        if (!isLogin) {
            mBinding.llNotVip.setVisibility(View.GONE);
            mBinding.llVip.setVisibility(View.GONE);
            return;
        }
        RetrofitClient.getInstance(getContext()).requestData(API.vipoverview, "sid", new BaseCallback<VipOverviewModel>(getContext()) {
            @Override
            public void onSuccess(VipOverviewModel data) {
                // The reply can arrive after the fragment is detached; with no context the views
                // are left alone.
                if (getContext() == null) return;
                mBinding.setPhone(Account.getInstance().getMobile());
                mBinding.setVip(data);
                // vgrade 0 shows the not-VIP block; any other value shows the member card.
                mBinding.llNotVip.setVisibility(data.vgrade == 0 ? View.VISIBLE : View.GONE);
                mBinding.llVip.setVisibility(data.vgrade == 0 ? View.GONE : View.VISIBLE);
                ImageUtils.displayImage(getContext(), Account.getInstance().getAvatar(), mBinding.ivAvatar, R.drawable.avatar_default);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // tv_login and tv_goto_login both lead to login; ids not listed fall through to the VIP
        // page.
        switch (v.getId()) {
            case R.id.tv_login:
            case R.id.tv_goto_login:
                startActivity(new Intent(mActivity, LoginActivity.class));
                break;
            case R.id.tv_zhiding:
                startActivity(new Intent(mActivity, MyTopListActivity.class));
                break;
            case R.id.tv_lunzhan:
                startActivity(new Intent(mActivity, MyCycleListActivity.class));
                break;
            case R.id.tv_consultant:
                // Dials the consultant number from the last overview bound to the view.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mBinding.getVip().consultant)));
                break;
            case R.id.tv_guide:
                startActivity(new Intent(mActivity, WebviewActivity.class).putExtra("url", UrlConst.URL_HELP));
                break;
            default:
                // 咨询开通、续费升级、会员特权、我的账单: the VIP page
                startActivity(new Intent(mActivity, WebviewActivity.class).putExtra("url", UrlConst.URL_VIP));
                break;
        }
    }
}
