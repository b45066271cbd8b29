package com.android.chulinet.ui.home;

import com.android.chulinet.ui.BaseActivity;

public class AllCategoryActivity extends BaseActivity {
}
