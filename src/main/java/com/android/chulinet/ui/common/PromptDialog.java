/*
 * The constructor binds four TextViews from dialog_prompt once, and both buttons send their clicks
 * through one onClick, which tells confirm from cancel by the tapped view. The description row
 * only becomes visible through setDesc or the two-argument setPrompt; the one-argument setPrompt
 * leaves it as the layout set it.
 */
package com.android.chulinet.ui.common;

import android.app.Dialog;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.android.chulinet.R;

/**
 * A question with a title, an optional description and two buttons. Either button closes the
 * dialog before the listener is told.
 */
public class PromptDialog extends Dialog implements View.OnClickListener {

    private final TextView tvPrompt;
    private final TextView tvDesc;
    private final TextView tvCancel;
    private final TextView tvConfirm;
    private OnClickListener mListener;

    public PromptDialog(Context context) {
        super(context, R.style.BaseDialog);
        setContentView(R.layout.dialog_prompt);
        tvPrompt = findViewById(R.id.tv_prompt);
        tvDesc = findViewById(R.id.tv_desc);
        // LinkMovementMethod lets clickable spans in the description respond to taps, so setDesc
        // can take a CharSequence that contains links.
        tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    public void setPrompt(String prompt) {
        tvPrompt.setText(prompt);
    }

    public void setPrompt(String prompt, String sub) {
        tvPrompt.setText(prompt);
        setDesc(sub);
    }

    public void setConfirm(String confirm) {
        tvConfirm.setText(confirm);
    }

    public void setCancel(String cancel) {
        tvCancel.setText(cancel);
    }

    public void setDesc(CharSequence desc) {
        // Shown only when a description is set, so a dialog without one keeps the layout's default
        // visibility for this row.
        tvDesc.setText(desc);
        tvDesc.setVisibility(View.VISIBLE);
    }

    public void setListener(OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // When no listener is set, a click only closes the dialog.
        if (mListener == null) {
            return;
        }
        // Any view other than tvConfirm counts as cancel; only tvCancel and tvConfirm are wired to
        // this handler.
        if (v == tvConfirm) {
            mListener.confirm();
        } else {
            mListener.cancel();
        }
    }

    public interface OnClickListener {
        void confirm();

        void cancel();
    }
}
