/*
 * Reads the phone field on each click and hands it to the static request method, which LoginDialog
 * calls too. The code button passes a null code, so request only asks the server to send one. The
 * login button passes the trimmed code and a Runnable that sets RESULT_OK and finishes. request
 * validates the number before any network call, and it runs the Runnable only from the login
 * success callback.
 */
package com.android.chulinet.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.android.chulinet.Account;
import com.android.chulinet.R;
import com.android.chulinet.baseconfig.API;
import com.android.chulinet.basenet.RetrofitClient;
import com.android.chulinet.basenet.callback.BaseCallback;
import com.android.chulinet.entity.resp.mine.LoginModel;
import com.android.chulinet.ui.BaseActivity;
import com.android.chulinet.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Login by phone number and the code the server issues. Finishes with RESULT_OK once logged in.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private EditText mEtPhone;
    private EditText mEtCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mEtPhone = findViewById(R.id.et_phone);
        mEtCode = findViewById(R.id.et_code);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.btn_code).setOnClickListener(this);
        findViewById(R.id.btn_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Trimmed so stray spaces around the number don't fail the 11-digit pattern in request.
        String mobile = mEtPhone.getText().toString().trim();
        switch (v.getId()) {
            case R.id.btn_code:
                request(this, mobile, null, null);
                break;
            case R.id.btn_login:
                request(this, mobile, mEtCode.getText().toString().trim(), new Runnable() {
                    @Override
                    public void run() {
                        setResult(RESULT_OK);
                        finish();
                    }
                });
                break;
            // Of the three views given this listener, only iv_back lands here; it closes the
            // screen without setting a result.
            default:
                finish();
                break;
        }
    }

    /**
     * Shared with LoginDialog. Without a code it asks the server for one; with a code it logs in,
     * keeps the account and then runs onLogin.
     */
    public static void request(Context context, final String mobile, String code, final Runnable onLogin) {
        // Accepts exactly 11 digits beginning with 1, e.g. "12345678901"; "1234567890" (10 digits)
        // or "22345678901" shows a toast and sends nothing.
        if (!mobile.matches("1\\d{10}")) {
            Utils.showShortToast("请输入正确的手机号");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        // Null selects the code request. An empty string from the login path falls through to the
        // empty-code check below instead.
        if (code == null) {
            RetrofitClient.getInstance(context).requestData(API.loginCode, params, new BaseCallback<Object>(context) {
                @Override
                public void onSuccess(Object data) {
                    Utils.showShortToast("验证码已发送");
                }
            });
            return;
        }
        if (TextUtils.isEmpty(code)) {
            Utils.showShortToast("请输入验证码");
            return;
        }
        // The code is added only on the login path, so the code request carries just the mobile.
        params.put("code", code);
        RetrofitClient.getInstance(context).requestData(API.login, params, new BaseCallback<LoginModel>(context) {
            @Override
            public void onSuccess(LoginModel data) {
                // Account is updated before onLogin runs, so the callback already sees the
                // logged-in state.
                Account.getInstance().login(data.token, data.mobile, data.avatar);
                Utils.showShortToast("登录成功");
                onLogin.run();
            }
        });
    }
}
