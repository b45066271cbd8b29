package com.android.chulinet.ui;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    public void showLoading() {
    }

    public void hideLoading() {
    }
}
