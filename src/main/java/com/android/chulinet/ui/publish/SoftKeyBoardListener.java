package com.android.chulinet.ui.publish;

import android.app.Activity;

public class SoftKeyBoardListener {

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
