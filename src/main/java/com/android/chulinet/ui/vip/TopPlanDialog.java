/*
 * Reuses PromptDialog as a one-button notice: the cancel view is hidden, and setPlan writes the
 * plan's time and days into the description.
 */
package com.android.chulinet.ui.vip;

import android.content.Context;
import android.view.View;

import com.android.chulinet.R;
import com.android.chulinet.entity.resp.vip.TopPlanModel;
import com.android.chulinet.ui.common.PromptDialog;

/**
 * Shows a top's plan: the daily time and the number of days.
 */
public class TopPlanDialog extends PromptDialog {

    public TopPlanDialog(Context context) {
        super(context);
        setPrompt("置顶计划");
        setConfirm("知道了");
        findViewById(R.id.tv_cancel).setVisibility(View.GONE);
    }

    public void setPlan(TopPlanModel plan) {
        // The plan must not be null. Time 08:00 and 7 days give two lines, 置顶时间：每天08:00 and
        // 置顶天数：7天.
        setDesc("置顶时间：每天" + plan.time + "\n置顶天数：" + plan.days + "天");
    }
}
