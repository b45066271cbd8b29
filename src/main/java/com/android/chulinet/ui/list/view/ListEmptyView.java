/*
 * A centered text line for an empty result list. setView puts the given keyword into a fixed
 * not-found message, and the text stays blank until it is called.
 */
package com.android.chulinet.ui.list.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.chulinet.R;

public class ListEmptyView extends LinearLayout {

    private final TextView mText;

    public ListEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        mText = new TextView(context);
        mText.setTextColor(getResources().getColor(R.color.color_999999));
        addView(mText);
    }

    public void setView(String keyword) {
        mText.setText("没有找到与“" + keyword + "”相关的信息");
    }
}
