/*
 * Base activity that owns one lazily created loading dialog. showLoading builds the dialog on
 * first use and shows it only while the activity is not finishing. hideLoading dismisses it only
 * when it is showing, and onDestroy calls hideLoading so the dialog is gone before the activity
 * ends.
 */
package com.android.chulinet.ui;

import android.app.ProgressDialog;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    private ProgressDialog mLoading;

    public void showLoading() {
        if (mLoading == null) {
            mLoading = new ProgressDialog(this);
            mLoading.setMessage("加载中...");
        }
        if (!isFinishing()) {
            mLoading.show();
        }
    }

    public void hideLoading() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a dialog that is still showing from outliving its activity's
        // window.
        hideLoading();
        super.onDestroy();
    }
}
