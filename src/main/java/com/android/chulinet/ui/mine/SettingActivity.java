/*
 * Reuses the mine list layout with a title and no api, so nothing is fetched.
 */
package com.android.chulinet.ui.mine;

import android.os.Bundle;

public class SettingActivity extends MineListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initList("设置", null);
    }
}
