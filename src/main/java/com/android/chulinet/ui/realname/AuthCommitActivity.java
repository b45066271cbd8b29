/*
 * Static confirmation screen whose complete button closes it, returning to the screen below it on
 * the back stack.
 */
package com.android.chulinet.ui.realname;

import android.os.Bundle;
import android.view.View;

import com.android.chulinet.R;
import com.android.chulinet.ui.BaseActivity;

/**
 * Shown after the company form was submitted: the review is pending.
 */
public class AuthCommitActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_commit);
        findViewById(R.id.btn_complete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
