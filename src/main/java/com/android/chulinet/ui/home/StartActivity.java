/*
 * Shows a splash screen that first gets privacy consent, then starts the analytics, sharing and
 * push SDKs, fetches home and base data from the server, and runs a countdown before it opens
 * TabActivity. Consent is stored in preferences under the agree key, so once it is set onCreate
 * goes straight to initData; until then showPrivacyDialog and showDenyDialog pass the user back
 * and forth until they agree or leave. initData sends the stored home and base versions, saveData
 * replaces cached data only for a version that changed, and the ad image is read back from that
 * cache. The success and failure callbacks both end in startCount, and either the countdown or a
 * tap on the timer ends in gotoHome, which finishes this screen.
 */
package com.android.chulinet.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.chulinet.AppApplication;
import com.android.chulinet.R;
import com.android.chulinet.baseconfig.API;
import com.android.chulinet.basenet.PhoneUtils;
import com.android.chulinet.basenet.RetrofitClient;
import com.android.chulinet.basenet.callback.BaseCallback;
import com.android.chulinet.entity.resp.home.HomeModel;
import com.android.chulinet.entity.resp.home.homedata.HomeData;
import com.android.chulinet.glide.ImageUtils;
import com.android.chulinet.ui.common.PromptDialog;
import com.android.chulinet.utils.PreferencesUtil;
import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.mob.MobSDK;

import java.util.HashMap;
import java.util.Map;

public class StartActivity extends AppCompatActivity {

    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Seconds left on the countdown; the runnable shows the value before decrementing it, so
     * starting from 3 the label reads 3, 2, 1 and home opens on the fourth run, about three
     * seconds after startCount.
     */
    private int time = 3;

    /**
     * Set in initData from preferences and compared in saveData with the server's versions to
     * decide whether the cached data is replaced.
     */
    private int mHomeV;
    private int mBaseV;
    private static final String SP_KEY_HOME_V = "home_version";
    private static final String SP_KEY_HOME_DATA = "home_data";
    private static final String SP_KEY_BASE_V = "base_version";
    private static final String SP_KEY_BASE_DATA = "base_data";
    private static final String SP_KEY_FIND_NEW = "find_new";

    private static final String SP_KEY_AGREE_PRIVACY = "agree_privacy";
    /**
     * Created together with the activity, so posted runnables run on the thread that created it
     * and may update the label.
     */
    private Handler mHandler = new Handler();
    /**
     * While time is positive it reposts itself one second later; skip removes the pending post so
     * that gotoHome is not reached a second time.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (time > 0) {
                tvTime.setText(getString(R.string.skip_time, time));
                time--;
                mHandler.postDelayed(mRunnable, 1000);
            } else {
                gotoHome();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        ButterKnife.bind(this);
        // The confirm action of either dialog stores true here; with the default of false, the
        // first launch shows the privacy dialog.
        boolean hasAgree = PreferencesUtil.getInstance(this).getBoolean(SP_KEY_AGREE_PRIVACY, false);
        if (hasAgree) {
            initData();
        } else {
            showPrivacyDialog();
        }

    }

    private void showPrivacyDialog() {
        PrivacyDialog dialog = new PrivacyDialog(this);
        dialog.setListener(new PrivacyDialog.OnClickListener() {
            @Override
            public void cancel() {
                // Declining does not exit straight away; the deny dialog gives the user one more
                // choice.
                showDenyDialog();
            }

            @Override
            public void confirm() {
                PreferencesUtil.getInstance(StartActivity.this).putBoolean(SP_KEY_AGREE_PRIVACY, true);
                initData();
            }
        });
        dialog.show();
    }

    private void showDenyDialog() {
        PromptDialog dialog = new PromptDialog(this);
        // Back and outside taps cannot dismiss it, so the user has to pick agree or reject.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setConfirm("同意");
        dialog.setCancel("拒绝");
        dialog.setPrompt("温馨提示");
        String desc = "进入处理网App前，需先同意" + "个人信息保护指引" + "，否则将退出应用";
        SpannableString spannable = new SpannableString(desc);
        // The prefix before the guide phrase is 14 characters, so 14 to 22 covers exactly the
        // eight-character phrase; if desc changes, these bounds must move with it. Tapping the
        // phrase reopens the privacy dialog.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                showPrivacyDialog();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //去掉下划线
                ds.setUnderlineText(false);
                ds.setColor(getResources().getColor(R.color.colorPrimaryDark));
            }
        }, 14, 22, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        dialog.setDesc(spannable);
        dialog.setListener(new PromptDialog.OnClickListener() {
            @Override
            public void cancel() {
                // Rejecting closes the splash without initializing any SDK or sending any request.
                finish();
            }

            @Override
            public void confirm() {
                PreferencesUtil.getInstance(StartActivity.this).putBoolean(SP_KEY_AGREE_PRIVACY, true);
                initData();
            }
        });
        dialog.show();
    }

    private void initData() {

        // The SDKs are started only from here, which runs only after consent is stored or was
        // already stored.
        MobSDK.submitPolicyGrantResult(true);
        MobSDK.init(AppApplication.getContext());
        //百度统计
        StatService.enableAppList(AppApplication.getContext(), false);
        StatService.setAuthorizedState(AppApplication.getContext(), true);
        StatService.setDebugOn(false);
        StatService.setStartType(true);
        StatService.autoTrace(AppApplication.getContext());
        //初始化个推 SDK
        PushManager.getInstance().preInit(AppApplication.getContext());
        PushManager.getInstance().initialize(AppApplication.getContext());

        mHomeV = PreferencesUtil.getInstance(this).getInt(SP_KEY_HOME_V);
        mBaseV = PreferencesUtil.getInstance(this).getInt(SP_KEY_BASE_V);
        Map<String, Object> map = new HashMap<>();
        map.put("homeversion", mHomeV);
        map.put("baseversion", mBaseV);
        map.put("appversion", PhoneUtils.getAppVersion(this));
        // The server receives both cached versions and the app version, and the reply carries
        // versioned home and base blocks plus findnew.
        RetrofitClient.getInstance(this).requestData(API.start, map, new BaseCallback<HomeModel>(this) {
            @Override
            public void onSuccess(HomeModel response) {
                saveData(response);
                // Reads from preferences instead of the response, so when the versions match and
                // nothing new was saved, previously cached home data still supplies the ad; hd is
                // null if no home data was ever stored.
                String homeData = PreferencesUtil.getInstance(StartActivity.this).getString(SP_KEY_HOME_DATA);
                HomeData hd = new Gson().fromJson(homeData, HomeData.class);
                if (hd != null) {
                    if (hd.screenad != null) {
                        ImageUtils.displayImage(StartActivity.this, hd.screenad.image, ivAd, 0);
                    }
                }
                // The countdown starts only after the request finishes, on success as well as on
                // failure.
                startCount();
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                // Clears the find-new entry so that no value from an earlier launch remains after
                // a failed request.
                PreferencesUtil.getInstance(StartActivity.this).putString(SP_KEY_FIND_NEW, null);
                startCount();
            }
        });
    }

    private static void logPushMessage(String log) {
        Log.i("PUSH_LOG", log);
    }

    private void saveData(HomeModel homeModel) {

        // The two blocks are handled separately: with stored home 5 and base 2 and a reply of home
        // 6 and base 2, only the home version and home data are rewritten.
        if (homeModel.homeversion != mHomeV) {
            PreferencesUtil.getInstance(this).putInt(SP_KEY_HOME_V, homeModel.homeversion);
            PreferencesUtil.getInstance(this).putString(SP_KEY_HOME_DATA, new Gson().toJson(homeModel.homedata));
        }
        if (homeModel.baseversion != mBaseV) {
            PreferencesUtil.getInstance(this).putInt(SP_KEY_BASE_V, homeModel.baseversion);
            PreferencesUtil.getInstance(this).putString(SP_KEY_BASE_DATA, new Gson().toJson(homeModel.basedata));
        }
        // Unlike the versioned blocks, findnew is overwritten on every successful response.
        PreferencesUtil.getInstance(this).putString(SP_KEY_FIND_NEW, new Gson().toJson(homeModel.findnew));
    }

    private void gotoHome() {
        startActivity(new Intent(this, TabActivity.class));
        // Finishing removes the splash from the back stack, so pressing back from the tabs does
        // not return here.
        finish();
    }

    private void startCount() {
        // Posting with no delay shows the first number right away rather than after one second.
        mHandler.post(mRunnable);
    }

    @OnClick({R.id.tv_time})
    void skip() {
        // Removing the pending tick first stops the countdown from calling gotoHome again after
        // the skip.
        mHandler.removeCallbacks(mRunnable);
        gotoHome();
    }
}
