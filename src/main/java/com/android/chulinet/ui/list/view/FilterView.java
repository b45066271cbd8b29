/*
 * Inflates view_filter and fills the source and quality radio groups. Each group always starts
 * with a choice of id 0 and is checked on it, so a checked button exists whenever finish reads the
 * groups. Every radio button carries its CommonIdName as its tag, and finish turns the checked
 * button ids back into those items for the listener. Reset unchecks both boxes and rechecks the
 * first child of each group before reporting with isReset true. The finish button reports the
 * current state unchanged with isReset false.
 */
package com.android.chulinet.ui.list.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.chulinet.R;
import com.android.chulinet.entity.resp.CommonIdName;

import java.util.List;

/**
 * Filter panel: only posts with pictures, only verified owners, a source and a quality, each
 * choice list led by its own "不限" (id 0). Reset clears the panel; both buttons report to the
 * listener.
 */
public class FilterView extends LinearLayout {

    private final CheckBox cbPic;
    private final CheckBox cbAuth;
    private final RadioGroup rgSource;
    private final RadioGroup rgQuality;
    private OnFinishClickListener mListener;

    public FilterView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0x66000000);
        LayoutInflater.from(context).inflate(R.layout.view_filter, this);
        cbPic = findViewById(R.id.cb_pic);
        cbAuth = findViewById(R.id.cb_auth);
        rgSource = findViewById(R.id.rg_source);
        rgQuality = findViewById(R.id.rg_quality);
        // Called with null so each group holds only its default choice until setSourceDatas or
        // setQualityDatas supplies real entries.
        setDatas(rgSource, null);
        setDatas(rgQuality, null);
        findViewById(R.id.tv_reset).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                cbPic.setChecked(false);
                cbAuth.setChecked(false);
                rgSource.check(rgSource.getChildAt(0).getId());
                rgQuality.check(rgQuality.getChildAt(0).getId());
                finish(true);
            }
        });
        findViewById(R.id.tv_finish).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish(false);
            }
        });
    }

    public void setSourceDatas(List<CommonIdName> datas) {
        setDatas(rgSource, datas);
    }

    public void setQualityDatas(List<CommonIdName> datas) {
        setDatas(rgQuality, datas);
    }

    private void setDatas(RadioGroup group, List<CommonIdName> datas) {
        // Removing the old buttons first makes a second call replace the choices instead of
        // appending to them.
        group.removeAllViews();
        addChoice(group, new CommonIdName("不限", 0));
        if (datas != null) {
            for (CommonIdName item : datas) {
                addChoice(group, item);
            }
        }
        // Rechecking the first child drops any earlier choice, so new data always starts on the id
        // 0 entry.
        group.check(group.getChildAt(0).getId());
    }

    private void addChoice(RadioGroup group, CommonIdName item) {
        RadioButton button = (RadioButton) LayoutInflater.from(getContext()).inflate(R.layout.activity_publish_item, group, false);
        // RadioGroup checks and reports buttons by view id, and finish finds the checked button by
        // that id, so each button needs its own generated id.
        button.setId(View.generateViewId());
        button.setText(item.name);
        // The tag is what finish reads back, so the listener gets the same CommonIdName object
        // that was passed in here.
        button.setTag(item);
        group.addView(button);
    }

    private void finish(boolean isReset) {
        if (mListener != null) {
            mListener.onFinishClick(isReset, cbPic.isChecked(), cbAuth.isChecked(),
                    (CommonIdName) findViewById(rgSource.getCheckedRadioButtonId()).getTag(),
                    (CommonIdName) findViewById(rgQuality.getCheckedRadioButtonId()).getTag());
        }
    }

    public void setOnFinishClickListener(OnFinishClickListener listener) {
        mListener = listener;
    }

    public interface OnFinishClickListener {
        void onFinishClick(boolean isReset, boolean onlyHasPic, boolean onlyAuth, CommonIdName source, CommonIdName quality);
    }
}
