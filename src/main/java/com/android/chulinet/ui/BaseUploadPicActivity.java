package com.android.chulinet.ui;

import android.content.Intent;

import com.android.chulinet.ui.publish.PublishSelectDialog;

import java.io.File;

/**
 * Lets the user take or choose one picture and hands the local file to onUpload().
 */
public abstract class BaseUploadPicActivity extends BaseActivity {

    public void choosePic() {
        new PublishSelectDialog(this).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        File file = PublishSelectDialog.getResultFile(this, requestCode, resultCode, data);
        if (file != null) {
            onUpload(file);
        }
    }

    protected abstract void onUpload(File file);
}
