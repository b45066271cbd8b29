package com.android.chulinet.ui.list.view;

import android.content.Context;
import android.widget.LinearLayout;

import com.android.chulinet.entity.resp.CommonIdName;

import java.util.List;

public class FilterView extends LinearLayout {

    public FilterView(Context context) {
        super(context);
    }

    public void setSourceDatas(List<CommonIdName> datas) {
    }

    public void setQualityDatas(List<CommonIdName> datas) {
    }

    public void setOnFinishClickListener(OnFinishClickListener listener) {
    }

    public interface OnFinishClickListener {
        void onFinishClick(boolean isReset, boolean onlyHasPic, boolean onlyAuth, CommonIdName source, CommonIdName quality);
    }
}
