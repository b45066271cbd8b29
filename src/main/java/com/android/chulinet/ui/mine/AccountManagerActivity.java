/*
 * Reads the mobile from the Account singleton once in onCreate, so the shown number does not
 * change while the screen stays open. Both buttons end in finish, and only the logout button calls
 * Account.logout before closing.
 */
package com.android.chulinet.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.chulinet.Account;
import com.android.chulinet.R;
import com.android.chulinet.ui.BaseActivity;

/**
 * Shows the logged-in phone; logging out clears the account and closes the screen.
 */
public class AccountManagerActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_manager);
        ((TextView) findViewById(R.id.tv_phone)).setText("手机号：" + Account.getInstance().getMobile());
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.btn_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The back button skips this and just closes, leaving the account as it was.
        if (v.getId() == R.id.btn_logout) {
            Account.getInstance().logout();
        }
        finish();
    }
}
