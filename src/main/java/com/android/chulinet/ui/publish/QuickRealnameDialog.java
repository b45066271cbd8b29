/*
 * A full-screen dialog for a quick real-name check: the user enters a name and an ID card number,
 * and it sends them to API.realnamefast. The constructor sets the layout, binds the views and
 * builds an intro line in which characters 5 to 7 are coloured and open the credit page in
 * WebviewActivity when tapped. The caller fills the phone text with setData and may register a
 * listener with setListener. After a successful request the dialog closes and calls the listener's
 * onRealname. The close icon only dismisses. tv_other dismisses and opens the full
 * RealNameActivity instead.
 */
package com.android.chulinet.ui.publish;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.chulinet.R;
import com.android.chulinet.baseconfig.API;
import com.android.chulinet.basenet.RetrofitClient;
import com.android.chulinet.basenet.callback.BaseCallback;
import com.android.chulinet.entity.resp.CommonResp;
import com.android.chulinet.ui.realname.RealNameActivity;
import com.android.chulinet.ui.webview.WebviewActivity;
import com.android.chulinet.utils.ScreenUtils;
import com.android.chulinet.utils.UrlConst;
import com.android.chulinet.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class QuickRealnameDialog extends Dialog {

    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_card)
    EditText etCardNum;

    private Activity activity;
    /**
     * The type here is the nested interface declared in this class, not the inherited
     * DialogInterface listener. It may stay null.
     */
    private OnClickListener listener;

    public QuickRealnameDialog(Activity activity) {
        super(activity, R.style.BaseDialog);
        setContentView(R.layout.dialog_quick_realname);
        this.activity = activity;
        // Binding must come after setContentView, because the binding searches the window's decor
        // view for the views.
        ButterKnife.bind(this);

        setCanceledOnTouchOutside(true);
        setCancelable(true);

        SpannableString span = new SpannableString("您的账号 信用值 偏低，需实名发帖");
        // The span range is 5 to 8 with an exclusive end, so it covers the three characters at
        // indices 5, 6 and 7. The clickable span uses the same range.
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#003400")), 5, 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(activity, WebviewActivity.class);
                intent.putExtra("url", UrlConst.URL_PUBLISH_CREDIT);
                activity.startActivity(intent);
            }
        }, 5, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvIntro.setText(span);
        // Without LinkMovementMethod, the TextView does not pass taps to the ClickableSpan, and
        // the credit link would not respond.
        tvIntro.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setData(String phone) {
        this.tvPhone.setText(phone);
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        // Setting the window layout after super.show() sizes it to the full screen width and
        // height reported by ScreenUtils.
        getWindow().setLayout(ScreenUtils.getScreenWidth(activity), ScreenUtils.getScreenHeight(activity));
        getWindow().setWindowAnimations(R.style.DialogAnimation);
    }

    @OnClick(R.id.btn_sure)
    void realname() {
        // Input is trimmed, so a name of only spaces counts as empty and stops at the toast.
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Utils.showShortToast("请输入姓名");
            return;
        }

        String card = etCardNum.getText().toString().trim();
        if (TextUtils.isEmpty(card)) {
            Utils.showShortToast("请输入身份证号");
            return;
        }

        // The server receives the trimmed values under the keys "name" and "idcard".
        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        params.put("idcard", card);
        // Only onSuccess is overridden here, so failures are left to BaseCallback's own handling.
        // On a failure the dialog stays open and the listener is not called.
        RetrofitClient.getInstance(activity).requestData(API.realnamefast, params, new BaseCallback<CommonResp>(activity) {
            @Override
            public void onSuccess(CommonResp resp) {
                Utils.showShortToast(resp.message);
                // The dialog is dismissed before the listener runs, so the listener's code sees it
                // already closed.
                QuickRealnameDialog.this.dismiss();
                if (QuickRealnameDialog.this.listener != null) {
                    QuickRealnameDialog.this.listener.onRealname();
                }
            }
        });
    }

    @OnClick(R.id.iv_close)
    void close() {
        dismiss();
    }

    @OnClick(R.id.tv_other)
    void gotoRealname() {
        dismiss();
        activity.startActivity(new Intent(activity, RealNameActivity.class));
    }

    public interface OnClickListener {
        void onRealname();
    }
}
