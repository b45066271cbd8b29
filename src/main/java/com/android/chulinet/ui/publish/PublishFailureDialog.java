package com.android.chulinet.ui.publish;

import android.app.Dialog;
import android.content.Context;

import com.android.chulinet.R;
import com.android.chulinet.entity.resp.publish.PublishResult;

public class PublishFailureDialog extends Dialog {

    public PublishFailureDialog(Context context) {
        super(context, R.style.BaseDialog);
    }

    public void setData(PublishResult result) {
    }
}
