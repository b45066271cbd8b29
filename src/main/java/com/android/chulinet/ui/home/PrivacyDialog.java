package com.android.chulinet.ui.home;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.android.chulinet.R;

/**
 * The personal-information guide shown before anything starts. It can only be left through
 * "同意" or "不同意".
 */
public class PrivacyDialog extends Dialog implements View.OnClickListener {

    private OnClickListener mListener;

    public PrivacyDialog(Context context) {
        super(context, R.style.BaseDialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    public void setListener(OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (mListener == null) {
            return;
        }
        if (v.getId() == R.id.tv_confirm) {
            mListener.confirm();
        } else {
            mListener.cancel();
        }
    }

    public interface OnClickListener {
        void cancel();

        void confirm();
    }
}
