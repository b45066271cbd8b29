package com.android.chulinet.ui.realname;

import com.android.chulinet.ui.BaseActivity;

public class AuthCommitActivity extends BaseActivity {
}
