package com.android.chulinet.ui.search;

import com.android.chulinet.ui.BaseActivity;

public class SearchActivity extends BaseActivity {
}
