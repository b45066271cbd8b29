package com.android.chulinet.ui.publish;

import com.android.chulinet.entity.resp.publish.LocalPic;
import com.android.chulinet.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class PublishPicActivity extends BaseActivity {

    protected List<LocalPic> selectList = new ArrayList<>();

    public void choosePic(int alreadyCount) {
    }

    protected abstract void onUpload();
}
