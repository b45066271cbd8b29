package com.android.chulinet.ui;

import java.io.File;

public abstract class BaseUploadPicActivity extends BaseActivity {

    public void choosePic() {
    }

    protected abstract void onUpload(File file);
}
