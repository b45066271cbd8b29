package com.android.chulinet.ui.publish;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.android.chulinet.R;
import com.android.chulinet.entity.resp.publish.PublishResult;

/**
 * Tells why the server refused the post.
 */
public class PublishFailureDialog extends Dialog {

    private TextView tvMessage;

    public PublishFailureDialog(Context context) {
        super(context, R.style.BaseDialog);
        setContentView(R.layout.dialog_publish_failure);
        tvMessage = findViewById(R.id.tv_message);
        findViewById(R.id.btn_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setData(PublishResult result) {
        tvMessage.setText(result.message);
    }
}
