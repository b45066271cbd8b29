package com.android.chulinet.ui.webview;

import com.android.chulinet.ui.BaseActivity;

public class WebviewActivity extends BaseActivity {
}
