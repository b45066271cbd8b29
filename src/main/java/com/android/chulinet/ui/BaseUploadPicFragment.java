package com.android.chulinet.ui;

import android.content.Intent;

import com.android.chulinet.ui.home.fragment.BaseLazyLoadFragment;
import com.android.chulinet.ui.publish.PublishSelectDialog;

import java.io.File;

/**
 * Lets the user take a picture or choose one. The host activity starts the camera or album, and
 * TabActivity forwards the answer here, which hands the local file to onUpload.
 */
public abstract class BaseUploadPicFragment extends BaseLazyLoadFragment {

    public void choosePic() {
        new PublishSelectDialog(mActivity).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        File file = PublishSelectDialog.getResultFile(mActivity, requestCode, resultCode, data);
        if (file != null) {
            onUpload(file);
        }
    }

    protected abstract void onUpload(File file);
}
