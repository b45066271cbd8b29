/*
 * Uses the phone number shown in its text view, set by setData, rather than an editable field, and
 * passes it to LoginActivity.request. The code button only asks for a code. The login button
 * passes the trimmed code with a callback that closes the dialog and then calls onLogin. The
 * change view closes the dialog and calls onChangePhone.
 */
package com.android.chulinet.ui.publish;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.chulinet.R;
import com.android.chulinet.ui.login.LoginActivity;

/**
 * Asks for a login code for the given phone number when a post needs login. The listener hears
 * onLogin only after a successful login, and onChangePhone after the dialog is closed for another
 * number.
 */
public class LoginDialog extends Dialog implements View.OnClickListener {

    private final TextView mTvPhone;
    private final EditText mEtCode;
    private OnClickListener mListener;

    public LoginDialog(Context context) {
        super(context, R.style.BaseDialog);
        setContentView(R.layout.dialog_login);
        mTvPhone = findViewById(R.id.tv_phone);
        mEtCode = findViewById(R.id.et_code);
        findViewById(R.id.tv_change).setOnClickListener(this);
        findViewById(R.id.btn_code).setOnClickListener(this);
        findViewById(R.id.btn_login).setOnClickListener(this);
    }

    public void setData(String mobile) {
        mTvPhone.setText(mobile);
    }

    public void setListener(OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Not validated here; request checks it, so an empty or malformed number only shows a
        // toast and sends nothing.
        String mobile = mTvPhone.getText().toString();
        switch (v.getId()) {
            case R.id.btn_code:
                LoginActivity.request(getContext(), mobile, null, null);
                break;
            case R.id.btn_login:
                LoginActivity.request(getContext(), mobile, mEtCode.getText().toString().trim(), new Runnable() {
                    @Override
                    public void run() {
                        // Runs only from the login success callback, so a failed login leaves the
                        // dialog open for another try.
                        dismiss();
                        if (mListener != null) {
                            mListener.onLogin();
                        }
                    }
                });
                break;
            // Of the three views given this listener, only tv_change reaches this branch.
            default:
                dismiss();
                if (mListener != null) {
                    mListener.onChangePhone();
                }
                break;
        }
    }

    public interface OnClickListener {
        void onChangePhone();

        void onLogin();
    }
}
