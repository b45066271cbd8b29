package com.android.chulinet.ui.publish;

import com.android.chulinet.ui.BaseActivity;

public class PublishCategoryActivity extends BaseActivity {
}
