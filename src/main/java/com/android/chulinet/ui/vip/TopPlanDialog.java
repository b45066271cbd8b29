package com.android.chulinet.ui.vip;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.android.chulinet.R;
import com.android.chulinet.entity.resp.vip.TopPlanModel;

/**
 * Shows a top's plan: the daily time and the number of days.
 */
public class TopPlanDialog extends Dialog {

    private final TextView tvPlan;

    public TopPlanDialog(Context context) {
        super(context, R.style.BaseDialog);
        setContentView(R.layout.dialog_top_plan);
        tvPlan = findViewById(R.id.tv_plan);
        findViewById(R.id.tv_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setPlan(TopPlanModel plan) {
        tvPlan.setText("置顶时间：每天" + plan.time + "\n置顶天数：" + plan.days + "天");
    }
}
