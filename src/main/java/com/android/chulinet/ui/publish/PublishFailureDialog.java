package com.android.chulinet.ui.publish;

import android.content.Context;
import android.view.View;

import com.android.chulinet.R;
import com.android.chulinet.entity.resp.publish.PublishResult;
import com.android.chulinet.ui.common.PromptDialog;

/**
 * Tells why the server refused the post, with one button that closes it.
 */
public class PublishFailureDialog extends PromptDialog {

    public PublishFailureDialog(Context context) {
        super(context);
        setPrompt("发布失败");
        setConfirm("我知道了");
        findViewById(R.id.tv_cancel).setVisibility(View.GONE);
    }

    public void setData(PublishResult result) {
        setDesc(result.message);
    }
}
