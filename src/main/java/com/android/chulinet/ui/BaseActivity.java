package com.android.chulinet.ui;

import android.app.Dialog;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.android.chulinet.R;

public class BaseActivity extends AppCompatActivity {

    private Dialog mLoading;

    public void showLoading() {
        if (mLoading == null) {
            mLoading = new Dialog(this, R.style.BaseDialog);
            mLoading.setContentView(new ProgressBar(this));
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
        hideLoading();
        super.onDestroy();
    }
}
