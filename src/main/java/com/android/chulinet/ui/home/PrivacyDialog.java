package com.android.chulinet.ui.home;

import android.content.Context;

import com.android.chulinet.R;
import com.android.chulinet.ui.common.PromptDialog;

/**
 * The personal-information guide shown before anything starts. It can only be left through
 * "同意" or "不同意".
 */
public class PrivacyDialog extends PromptDialog {

    public PrivacyDialog(Context context) {
        super(context);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setPrompt("个人信息保护指引");
        setDesc(context.getString(R.string.privacy_guide));
        setConfirm("同意");
        setCancel("不同意");
    }
}
