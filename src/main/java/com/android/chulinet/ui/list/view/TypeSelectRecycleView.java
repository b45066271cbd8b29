package com.android.chulinet.ui.list.view;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.android.chulinet.entity.resp.CommonIdName;

import java.util.List;

public class TypeSelectRecycleView extends RecyclerView {

    public TypeSelectRecycleView(Context context) {
        super(context);
    }

    public void setData(List<CommonIdName> datas) {
    }

    public void setOnTypeChangedListener(OnTypeChangedListener listener) {
    }

    public interface OnTypeChangedListener {
        void onTypeChanged(CommonIdName item);
    }
}
