package com.android.chulinet.ui.list.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ListEmptyView extends LinearLayout {

    public ListEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setView(String keyword) {
    }
}
