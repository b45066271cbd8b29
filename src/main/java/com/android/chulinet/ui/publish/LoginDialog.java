package com.android.chulinet.ui.publish;

import android.app.Dialog;
import android.content.Context;

import com.android.chulinet.R;

public class LoginDialog extends Dialog {

    public LoginDialog(Context context) {
        super(context, R.style.BaseDialog);
    }

    public void setData(String mobile) {
    }

    public void setListener(OnClickListener listener) {
    }

    public interface OnClickListener {
        void onChangePhone();

        void onLogin();
    }
}
