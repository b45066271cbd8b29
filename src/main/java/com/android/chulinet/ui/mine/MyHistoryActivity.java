package com.android.chulinet.ui.mine;

import android.os.Bundle;

import com.android.chulinet.baseconfig.API;
import com.android.chulinet.ui.home.viewmodel.HistoryUtils;

/**
 * `mode` 0: the posts viewed on this device; `mode` 1: the user's favourites from the server.
 */
public class MyHistoryActivity extends MineListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getIntExtra("mode", 0) == 1) {
            initList("我的收藏", API.collectList);
        } else {
            initList("浏览历史", null);
            showList(HistoryUtils.getBrowse(this), false);
        }
    }
}
