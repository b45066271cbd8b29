package com.android.chulinet.ui.mine;

import com.android.chulinet.ui.BaseActivity;

public class MessageListActivity extends BaseActivity {
}
