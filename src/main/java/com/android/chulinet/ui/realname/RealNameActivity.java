/*
 * Shows the personal and company status fetched from API.realnamestatus, hiding each action button
 * once that check is complete. getStatus runs in onResume, so returning from the company form
 * refreshes the screen. The quick real-name dialog also triggers a new fetch after it succeeds.
 * The last answer is kept in mState so the company button can pass the earlier submission on to
 * CompanyAuthActivity.
 */
package com.android.chulinet.ui.realname;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.chulinet.Account;
import com.android.chulinet.R;
import com.android.chulinet.baseconfig.API;
import com.android.chulinet.basenet.RetrofitClient;
import com.android.chulinet.basenet.callback.BaseCallback;
import com.android.chulinet.entity.resp.mine.RealNameState;
import com.android.chulinet.ui.BaseActivity;
import com.android.chulinet.ui.publish.QuickRealnameDialog;

import java.util.HashMap;

/**
 * The user's real-name status, with the quick personal real name and the company form. The status
 * is fetched again each time the screen returns.
 */
public class RealNameActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Indexed by authstate: 0 not verified, 1 rejected, 2 under review, 3 verified.
     */
    private static final String[] AUTH_STATES = {"未认证", "审核未通过", "审核中", "已认证"};

    private TextView tvPerson, tvCompany;
    private View btnPerson, btnCompany;
    private RealNameState mState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_realname);
        tvPerson = findViewById(R.id.tv_person);
        tvCompany = findViewById(R.id.tv_company);
        btnPerson = findViewById(R.id.btn_person);
        btnCompany = findViewById(R.id.btn_company);
        btnPerson.setOnClickListener(this);
        btnCompany.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getStatus();
    }

    private void getStatus() {
        // The request sends an empty parameter map.
        RetrofitClient.getInstance(this).requestData(API.realnamestatus, new HashMap<String, Object>(), new BaseCallback<RealNameState>(this) {
            @Override
            public void onSuccess(RealNameState data) {
                mState = data;
                tvPerson.setText(data.isrealname ? "个人实名：已实名 " + data.name + " " + data.idcard : "个人实名：未实名");
                // The personal button disappears once a real name is on record.
                btnPerson.setVisibility(data.isrealname ? View.GONE : View.VISIBLE);
                tvCompany.setText("企业认证：" + AUTH_STATES[data.authstate]);
                // A verified company needs no form; any other state may submit or edit one.
                btnCompany.setVisibility(data.authstate == 3 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_person:
                QuickRealnameDialog dialog = new QuickRealnameDialog(this);
                // The dialog is given the account's mobile number.
                dialog.setData(Account.getInstance().getMobile());
                dialog.setListener(new QuickRealnameDialog.OnClickListener() {
                    @Override
                    public void onRealname() {
                        // Refetching after a personal real name updates both lines and hides the
                        // personal button.
                        getStatus();
                    }
                });
                dialog.show();
                break;
            case R.id.btn_company:
                Intent intent = new Intent(this, CompanyAuthActivity.class);
                // An earlier submission pre-fills the form, keeping its photos.
                if (mState != null && mState.company != null) {
                    intent.putExtra("extra_data", mState.company);
                }
                startActivity(intent);
                break;
        }
    }
}
