package com.android.chulinet.ui.realname;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.android.chulinet.entity.resp.mine.CompanyState;

import java.io.File;

public class UploadImageView extends FrameLayout {

    public UploadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTip(String tip) {
    }

    public void setImageData(CompanyState.Image image) {
    }

    public void onUploading(File file) {
    }

    public void onUploadSuccess() {
    }

    public void onUploadFailed() {
    }
}
