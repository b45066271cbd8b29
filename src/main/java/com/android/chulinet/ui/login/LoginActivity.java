package com.android.chulinet.ui.login;

import com.android.chulinet.ui.BaseActivity;

public class LoginActivity extends BaseActivity {
}
