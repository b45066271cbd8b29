/*
 * Drives the mine screen. It shows login state, phone and avatar from the Account singleton,
 * fetches member info for logged-in users, routes row taps to other screens or to login, and
 * uploads a newly chosen avatar. The first visible load records the login state and phone, then
 * calls updateView. On later visibility, and on onResume while visible, checkLogin compares that
 * record with Account and refreshes only when login or phone changed. The real-name row sets
 * isNeedUpdate so the next visible onResume refreshes the view. Avatar uploads run on a new thread
 * with a main-looper Handler attached, and their callback refreshes the view.
 */
package com.android.chulinet.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.android.chulinet.Account;
import com.android.chulinet.R;
import com.android.chulinet.baseconfig.API;
import com.android.chulinet.basenet.RetrofitClient;
import com.android.chulinet.basenet.callback.BaseCallback;
import com.android.chulinet.databinding.MineFragmentBinding;
import com.android.chulinet.entity.resp.CommonResp;
import com.android.chulinet.entity.resp.mine.MemberModel;
import com.android.chulinet.glide.ImageScheme;
import com.android.chulinet.glide.ImageUtils;
import com.android.chulinet.ui.BaseUploadPicFragment;
import com.android.chulinet.ui.login.LoginActivity;
import com.android.chulinet.ui.mine.AccountManagerActivity;
import com.android.chulinet.ui.mine.MessageListActivity;
import com.android.chulinet.ui.mine.MyHistoryActivity;
import com.android.chulinet.ui.mine.MyInfoListActivity;
import com.android.chulinet.ui.mine.SettingActivity;
import com.android.chulinet.ui.realname.RealNameActivity;
import com.android.chulinet.utils.upload.UploadAvatarRequest;

import java.io.File;

public class MineFragment extends BaseUploadPicFragment implements View.OnClickListener {

    MineFragmentBinding mBinding;
    private boolean isLogin;
    private String phone;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding = MineFragmentBinding.bind(view);
        setListener();
    }


    @Override
    public int getLayoutId() {
        return R.layout.mine_fragment;
    }

    @Override
    public void onFragmentFirstVisible() {
        // This login state and phone are what checkLogin later compares against.
        isLogin = Account.getInstance().isLogin();
        phone = Account.getInstance().getMobile();
        updateView();
    }

    private void setListener() {
        mBinding.tvGotoLogin.setOnClickListener(this);
        mBinding.ivAvatar.setOnClickListener(this);
        mBinding.rlAccount.setOnClickListener(this);
        mBinding.rlTiezi.setOnClickListener(this);
        mBinding.rlCollection.setOnClickListener(this);
        mBinding.rlHistory.setOnClickListener(this);
        mBinding.rlShiming.setOnClickListener(this);
        mBinding.rlMessage.setOnClickListener(this);
        mBinding.rlSetting.setOnClickListener(this);
    }

    public void updateView() {
        // Reads Account directly rather than the recorded fields.
        if (Account.getInstance().isLogin()) {
            mBinding.setIsLogin(true);
            mBinding.setPhone(Account.getInstance().getMobile());
            // Only logged-in users trigger the member request. When logged out, the avatar is left
            // as it is.
            getMemberInfo();
        } else {
            mBinding.setIsLogin(false);
        }
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        checkLogin();
    }

    // 登录状态或账号变化时刷新界面
    private void checkLogin() {
        // For example, a logout or a switch to another number. The avatar reloads from Account,
        // with the default drawable as fallback, before the view updates.
        if (isLogin != Account.getInstance().isLogin() || !phone.equals(Account.getInstance().getMobile())) {
            ImageUtils.displayImage(getContext(), Account.getInstance().getAvatar(), mBinding.ivAvatar, R.drawable.avatar_default);
            updateView();
        }
        // The record is updated every time, changed or not, so one change causes one refresh.
        isLogin = Account.getInstance().isLogin();
        phone = Account.getInstance().getMobile();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also fires while the page is not the visible one, and only the visible page
        // refreshes, for example after returning from login.
        if (isFragmentVisible) {
            checkLogin();
            if (isNeedUpdate) {
                updateView();
                isNeedUpdate = false;
            }
        }
    }

    private boolean isNeedUpdate;
    private void getMemberInfo() {
        RetrofitClient.getInstance(getContext()).requestData(API.member, "sid", new BaseCallback<MemberModel>(getContext()) {
            @Override
            public void onSuccess(MemberModel data) {
                // The response may arrive after the fragment is detached. getContext is then null
                // and the update is skipped.
                if (MineFragment.this.getContext() == null) return;

                ImageUtils.displayImage(MineFragment.this.getContext(), data.avatar, mBinding.ivAvatar, R.drawable.avatar_default);
                // authstate 1 shows ivWeiguoshen, and any other value hides it.
                mBinding.ivWeiguoshen.setVisibility(data.authstate == 1 ? View.VISIBLE : View.GONE);
                // Account keeps the server avatar, so a later reload in checkLogin shows it.
                Account.getInstance().updateCurrentAvatar(data.avatar);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_goto_login:
                gotoLogin();
                break;
            case R.id.iv_avatar:
                // Avatar taps act only for logged-in users. choosePic comes from the parent class.
                if (Account.getInstance().isLogin()) {
                    choosePic();
                }
                break;
            case R.id.rl_account:
                // A logged-out tap on the account row does nothing, while the post, real-name and
                // message rows send the user to login.
                if (Account.getInstance().isLogin())
                    mActivity.startActivity(new Intent(mActivity, AccountManagerActivity.class));
                break;
            case R.id.rl_tiezi:
                if (Account.getInstance().isLogin())
                    mActivity.startActivity(new Intent(mActivity, MyInfoListActivity.class));
                else
                    gotoLogin();
                break;
            case R.id.rl_collection:
                // Collection and history share MyHistoryActivity, told apart by mode 1 and 0, and
                // neither needs a login.
                Intent intent1 = new Intent(mActivity, MyHistoryActivity.class);
                intent1.putExtra("mode", 1);
                startActivity(intent1);
                break;
            case R.id.rl_history:
                Intent intent2 = new Intent(mActivity, MyHistoryActivity.class);
                intent2.putExtra("mode", 0);
                startActivity(intent2);
                break;
            case R.id.rl_shiming:
                if (Account.getInstance().isLogin()) {
                    // Set before leaving, so the auth state is fetched again when this fragment
                    // resumes visible.
                    isNeedUpdate = true;
                    mActivity.startActivity(new Intent(mActivity, RealNameActivity.class));
                } else
                    gotoLogin();
                break;
            case R.id.rl_message:
                if (Account.getInstance().isLogin())
                    mActivity.startActivity(new Intent(mActivity, MessageListActivity.class));
                else gotoLogin();
                break;
            case R.id.rl_setting:
                mActivity.startActivity(new Intent(mActivity, SettingActivity.class));
                break;
        }
    }

    private void gotoLogin() {
        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
    }

    private boolean isUploadingAvatar;
    @Override
    protected void onUpload(File file) {
        // True from the start of the upload until its callback runs.
        isUploadingAvatar = true;
        // Shows the local file right away, wrapped with the file scheme, before the upload
        // finishes.
        ImageUtils.displayImage(getContext(), ImageScheme.FILE.wrap(file.getAbsolutePath()), mBinding.ivAvatar, R.drawable.avatar_default);

        UploadAvatarRequest request = new UploadAvatarRequest(getContext())
                .setFilePath(file.getAbsolutePath())
                .setUploadInterface(new UploadAvatarRequest.UploadInterface() {
                    @Override
                    public void onUploadCallBack(CommonResp commonResp) {
                        isUploadingAvatar = false;
                        // updateView fetches member info again, so the server avatar replaces the
                        // local preview.
                        updateView();
                    }
                });
        // The request gets a main-looper Handler before it runs on its own thread.
        request.attachHandler(new Handler(Looper.getMainLooper()));
        Thread thread = new Thread(request);
        thread.start();
    }

    public void setUnread(boolean isUnread) {
        // May be called before the view is bound; with mBinding null the call does nothing.
        if (mBinding != null && mBinding.ivUnread != null) {
            mBinding.ivUnread.setVisibility(isUnread ? View.VISIBLE : View.GONE);
        }
    }
}
