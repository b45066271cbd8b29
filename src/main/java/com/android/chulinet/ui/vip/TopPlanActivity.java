package com.android.chulinet.ui.vip;

import com.android.chulinet.ui.BaseActivity;

public class TopPlanActivity extends BaseActivity {
}
