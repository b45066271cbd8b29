package com.android.chulinet.ui.vip.city;

import com.android.chulinet.ui.BaseActivity;

public class CitySelectActivity extends BaseActivity {
}
