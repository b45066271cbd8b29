/*
 * Hosts the four main tabs as fragments in a ViewPager and keeps a RadioGroup of tab buttons in
 * step with the pager in both directions. Pager positions are the TAB_ constants, and mFragments
 * must hold the fragments in that order because several methods cast by index. On each resume, a
 * logged-in user's unread-message state is fetched to toggle a badge and MineFragment's flag. A
 * new intent can switch tabs and pass a category id to CategoryFragment, while activity results
 * and permission results are forwarded only to MineFragment.
 */
package com.android.chulinet.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.chulinet.Account;
import com.android.chulinet.R;
import com.android.chulinet.baseconfig.API;
import com.android.chulinet.basenet.RetrofitClient;
import com.android.chulinet.basenet.callback.BaseCallback;
import com.android.chulinet.entity.resp.MessageUnread;
import com.android.chulinet.ui.home.adapter.TabFragmentPagerAdapter;
import com.android.chulinet.ui.home.fragment.CategoryFragment;
import com.android.chulinet.ui.home.fragment.HomeFragment;
import com.android.chulinet.ui.home.fragment.MineFragment;
import com.android.chulinet.ui.home.fragment.VipFragment;
import com.android.chulinet.ui.publish.PublishActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabActivity extends FragmentActivity {

    /**
     * Extra read by onNewIntent; its values are the TAB_ constants, and any other value falls back
     * to the home tab.
     */
    public static final String KEY_TAB_INDEX = "tabIndex";

    /**
     * Pager positions, which are also the indices into mFragments.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_CATE = 1;
    public static final int TAB_VIP = 2;
    public static final int TAB_MINE = 3;

    @BindView(R.id.rg_tab)
    RadioGroup mRadioGroup;
    @BindView(R.id.vp_content)
    ViewPager mVpContent;
    @BindView(R.id.iv_unread)
    ImageView mIvUnread;

    private List<Fragment> mFragments;
    private TabFragmentPagerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab);
        ButterKnife.bind(this);
        initFragment();
        initView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged-out users send no request and have no unread messages, so both badges hide.
        if (Account.getInstance().isLogin()) {
            // Because this runs on every resume, the badge is refreshed each time the user returns
            // from another screen.
            getUnReadMsgCount();
        } else {
            mIvUnread.setVisibility(View.GONE);
            ((MineFragment) mFragments.get(TAB_MINE)).setUnread(false);
        }
    }

    private void getUnReadMsgCount() {
        // The unread request is sent with no parameters.
        Map<String, Object> map = new HashMap<>();
        RetrofitClient.getInstance(this).requestData(API.messageunread
                , map, new BaseCallback<MessageUnread>(this) {
                    @Override
                    public void onSuccess(MessageUnread response) {
                        // A null response and a response with no unread messages both hide the
                        // badge and clear MineFragment's flag.
                        boolean hasUnRead = false;
                        if (response != null && response.isHaveUnread()) {
                            mIvUnread.setVisibility(View.VISIBLE);
                            hasUnRead = true;
                        } else {
                            mIvUnread.setVisibility(View.GONE);
                        }
                        if (mFragments.get(TAB_MINE) != null) {
                            ((MineFragment) mFragments.get(TAB_MINE)).setUnread(hasUnRead);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                });
    }

    /**
     * 初始化fragment
     */
    private void initFragment() {
        // The order must match the TAB_ constants; for example, mFragments.get(TAB_MINE) reads
        // index 3 and casts it to MineFragment.
        mFragments = new ArrayList<>();
        mFragments.add(new HomeFragment());
        mFragments.add(new CategoryFragment());
        mFragments.add(new VipFragment());
        mFragments.add(new MineFragment());
    }

    /**
     * 初始化View
     */
    private void initView() {
        mAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        mVpContent.setAdapter(mAdapter);
        //设置预加载页面4
        mVpContent.setOffscreenPageLimit(mFragments.size());
        mVpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps a page to its button id, and unknown positions select home.
                int index;
                switch (position) {
                    case TAB_VIP:
                        index = R.id.tab_vip;
                        break;
                    case TAB_CATE:
                        index = R.id.tab_cate;
                        break;
                    case TAB_MINE:
                        index = R.id.tab_mine;
                        break;
                    case TAB_HOME:
                    default:
                        index = R.id.tab_home;
                        break;
                }
                // This check stops the two listeners from triggering each other in a loop:
                // checking a button moves the pager, and the pager then finds that button already
                // checked.
                if (mRadioGroup.getCheckedRadioButtonId() != index) {
                    mRadioGroup.<RadioButton>findViewById(index).setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

                int position;
                switch (checkedId) {
                    case R.id.tab_vip:
                        position = TAB_VIP;
                        break;
                    case R.id.tab_cate:
                        position = TAB_CATE;
                        break;
                    case R.id.tab_mine:
                        position = TAB_MINE;
                        break;
                    case R.id.tab_home:
                    default:
                        position = TAB_HOME;
                        break;
                }
                // The same check from the radio side: the pager moves only when the position
                // differs, so a swipe that checked the button does not reset the page.
                if (mVpContent.getCurrentItem() != position) {
                    mVpContent.setCurrentItem(position);
                }
            }
        });
        // The initial check fires onCheckedChanged with position 0, and because the pager is
        // already at 0, nothing moves.
        mRadioGroup.check(R.id.tab_home);
    }

    private int categoryId = 0;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Both extras default to 0, so an intent without extras selects home and passes no
        // category.
        categoryId = intent.getIntExtra("selectedId", 0);
        int tabIndex = intent.getIntExtra(KEY_TAB_INDEX, 0);
        int index;
        switch (tabIndex) {
            case TAB_VIP:
                index = R.id.tab_vip;
                break;
            case TAB_CATE:
                index = R.id.tab_cate;
                break;
            case TAB_MINE:
                index = R.id.tab_mine;
                break;
            case TAB_HOME:
            default:
                index = R.id.tab_home;
                break;
        }
        // Checking the button moves the pager through the radio listener; for example, tabIndex 1
        // checks tab_cate and the pager goes to page 1.
        if (mRadioGroup.getCheckedRadioButtonId() != index) {
            mRadioGroup.<RadioButton>findViewById(index).setChecked(true);
        }
        // The id is forwarded only for the category tab and only when positive: selectedId 5 with
        // tabIndex 1 calls setBigcateId(5), while selectedId 0 leaves the fragment unchanged.
        if (tabIndex == TAB_CATE && categoryId > 0) {
            ((CategoryFragment) mFragments.get(TAB_CATE)).setBigcateId(categoryId);
        }
    }

    @OnClick({R.id.btn_publish})
    void gotoPublish() {
        Intent intent = new Intent(this, PublishActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only MineFragment is given the result; the other tabs receive nothing from this
        // activity.
        if (mFragments.get(TAB_MINE) != null) {
            mFragments.get(TAB_MINE).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // As with activity results, only MineFragment is given permission results.
        if (mFragments.get(TAB_MINE) != null) {
            mFragments.get(TAB_MINE).onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}
