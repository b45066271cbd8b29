package com.android.chulinet.ui.realname;

import com.android.chulinet.ui.BaseActivity;

public class RealNameActivity extends BaseActivity {
}
