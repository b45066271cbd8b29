package com.android.chulinet.ui.detail;

import com.android.chulinet.ui.BaseActivity;

public class DetailActivity extends BaseActivity {
}
