package com.android.chulinet.ui.list.view;

import android.content.Context;
import android.widget.LinearLayout;

import com.android.chulinet.entity.resp.CommonIdName;

import java.util.List;
import java.util.Map;

public class AreaView extends LinearLayout {

    public AreaView(Context context) {
        super(context);
    }

    public void setData(List<CommonIdName> top, Map<String, List<CommonIdName>> sub) {
    }

    public void setSelectedPos(int[] selectedPos) {
    }

    public void setOnAreaChangeListener(OnAreaChangeListener listener) {
    }

    public interface OnAreaChangeListener {
        void onAreaChange(CommonIdName area, int[] selectedPos);
    }
}
