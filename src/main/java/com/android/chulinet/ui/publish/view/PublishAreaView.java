package com.android.chulinet.ui.publish.view;

import android.content.Context;
import android.widget.LinearLayout;

import com.android.chulinet.entity.resp.CommonIdName;
import com.android.chulinet.entity.resp.other.location.LocationCity;

import java.util.List;
import java.util.Map;

public class PublishAreaView extends LinearLayout {

    public PublishAreaView(Context context) {
        super(context);
    }

    public void setData(List<CommonIdName> provinces, Map<String, List<CommonIdName>> cities) {
    }

    public void setTitle(String title) {
    }

    public void setOnAreaChangeListener(OnAreaChangeListener listener) {
    }

    public interface OnAreaChangeListener {
        void onAreaChange(CommonIdName province, CommonIdName city);

        void onAreaChange(LocationCity city);
    }
}
