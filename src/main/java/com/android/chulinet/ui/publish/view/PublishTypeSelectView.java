package com.android.chulinet.ui.publish.view;

import android.content.Context;
import android.widget.LinearLayout;

import com.android.chulinet.entity.resp.CommonIdName;

import java.util.List;

public class PublishTypeSelectView extends LinearLayout {

    public PublishTypeSelectView(Context context) {
        super(context);
    }

    public void setData(List<CommonIdName> datas) {
    }

    public void setTitle(String title) {
    }

    public void setOnTypeChangedListener(OnTypeChangedListener listener) {
    }

    public interface OnTypeChangedListener {
        void onTypeChanged(CommonIdName item);
    }
}
