package com.android.chulinet.ui.publish;

import android.content.Intent;

import com.android.chulinet.entity.resp.publish.LocalMedia;
import com.android.chulinet.entity.resp.publish.LocalPic;
import com.android.chulinet.ui.BaseActivity;
import com.android.chulinet.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the publish form: takes or chooses pictures through PublishSelectDialog, keeps the local
 * ones in selectList and hands each new one to onUpload().
 */
public abstract class PublishPicActivity extends BaseActivity {

    static final int MAX_COUNT = 9;

    protected List<LocalPic> selectList = new ArrayList<>();

    /** alreadyCount: the post's pictures held on the server. */
    public void choosePic(int alreadyCount) {
        if (alreadyCount + selectList.size() >= MAX_COUNT) {
            Utils.showShortToast("最多只能上传" + MAX_COUNT + "张图片");
            return;
        }
        new PublishSelectDialog(this).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        File file = PublishSelectDialog.getResultFile(this, requestCode, resultCode, data);
        if (file != null) {
            selectList.add(new LocalPic(new LocalMedia(file.getPath())));
            onUpload();
        }
    }

    protected abstract void onUpload();
}
