package com.android.chulinet.ui.vip;

import android.app.Dialog;
import android.content.Context;

import com.android.chulinet.R;
import com.android.chulinet.entity.resp.vip.TopPlanModel;

public class TopPlanDialog extends Dialog {

    public TopPlanDialog(Context context) {
        super(context, R.style.BaseDialog);
    }

    public void setPlan(TopPlanModel plan) {
    }
}
