package com.android.chulinet.ui;

import com.android.chulinet.ui.home.fragment.BaseLazyLoadFragment;

import java.io.File;

public abstract class BaseUploadPicFragment extends BaseLazyLoadFragment {

    public void choosePic() {
    }

    protected abstract void onUpload(File file);
}
