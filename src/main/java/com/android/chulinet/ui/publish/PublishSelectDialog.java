package com.android.chulinet.ui.publish;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.android.chulinet.R;

/**
 * Asks whether to take a picture or choose one from the album.
 */
public class PublishSelectDialog extends Dialog {

    public PublishSelectDialog(Context context) {
        super(context, R.style.BaseDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_publish_select);
        ButterKnife.bind(this);
    }

    void takePic() {
        dismiss();
    }

    void choosePic() {
        dismiss();
    }

    void cancelPic() {
        dismiss();
    }
}
