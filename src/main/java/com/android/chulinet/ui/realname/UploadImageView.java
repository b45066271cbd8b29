/*
 * Certificate photo slot that its host drives in order. setImageData shows a picture already on
 * the server. onUploading shows the local file at once with an uploading label, then
 * onUploadSuccess hides the label or onUploadFailed replaces it with a retry message. The picture
 * is not cleared on failure, so the local file stays visible.
 */
package com.android.chulinet.ui.realname;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.chulinet.R;
import com.android.chulinet.entity.resp.mine.CompanyState;
import com.android.chulinet.glide.ImageScheme;
import com.android.chulinet.glide.ImageUtils;

import java.io.File;

/**
 * One certificate photo slot: the picture (uploaded or being uploaded), its tip and the upload
 * state. The host disables the slot while its upload runs.
 */
public class UploadImageView extends FrameLayout {

    private ImageView mImage;
    private TextView mTip;
    private TextView mState;

    public UploadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_upload_image, this);
        mImage = findViewById(R.id.iv_image);
        mTip = findViewById(R.id.tv_tip);
        mState = findViewById(R.id.tv_state);
    }

    public void setTip(String tip) {
        mTip.setText(tip);
    }

    public void setImageData(CompanyState.Image image) {
        if (image != null) {
            // A null image leaves the slot as inflated.
            ImageUtils.displayImage(getContext(), image.url, mImage, 0);
        }
    }

    public void onUploading(File file) {
        // The absolute path is wrapped in the FILE scheme before it is handed to ImageUtils.
        ImageUtils.displayImage(getContext(), ImageScheme.FILE.wrap(file.getAbsolutePath()), mImage, 0);
        showState("上传中...");
    }

    public void onUploadSuccess() {
        // Only the label changes; the local file shown by onUploading stays as the slot's picture.
        mState.setVisibility(View.GONE);
    }

    public void onUploadFailed() {
        showState("上传失败，请重新上传");
    }

    private void showState(String state) {
        mState.setText(state);
        mState.setVisibility(View.VISIBLE);
    }
}
