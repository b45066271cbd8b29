package com.android.chulinet.ui.publish;

import com.android.chulinet.entity.resp.publish.LocalMedia;
import com.android.chulinet.entity.resp.publish.LocalPic;
import com.android.chulinet.ui.BaseUploadPicActivity;
import com.android.chulinet.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the publish form: takes or chooses pictures up to MAX_COUNT, keeps the local ones in
 * selectList and hands each new one to onUpload().
 */
public abstract class PublishPicActivity extends BaseUploadPicActivity {

    static final int MAX_COUNT = 9;

    protected List<LocalPic> selectList = new ArrayList<>();

    /** alreadyCount: the post's pictures held on the server. */
    public void choosePic(int alreadyCount) {
        if (alreadyCount + selectList.size() >= MAX_COUNT) {
            Utils.showShortToast("最多只能上传" + MAX_COUNT + "张图片");
            return;
        }
        choosePic();
    }

    @Override
    protected void onUpload(File file) {
        selectList.add(new LocalPic(new LocalMedia(file.getPath())));
        onUpload();
    }

    protected abstract void onUpload();
}
