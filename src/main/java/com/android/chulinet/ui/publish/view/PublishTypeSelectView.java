/*
 * Single-column picker on the shared picker layout. setData keeps the list and shows each item's
 * name in the left list, and a row tap passes the item at that position to the listener. The
 * static names helper turns any CommonIdName list into a text-only adapter. PublishAreaView also
 * uses it for its provinces and cities.
 */
package com.android.chulinet.ui.publish.view;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.chulinet.R;
import com.android.chulinet.entity.resp.CommonIdName;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled list to pick one item from. Picking tells the listener the item; cancelling tells it
 * null.
 */
public class PublishTypeSelectView extends LinearLayout {

    private TextView tvTitle;
    private List<CommonIdName> mDatas;
    private OnTypeChangedListener mListener;

    public PublishTypeSelectView(Context context) {
        super(context);
        inflate(context, R.layout.view_publish_picker, this);
        tvTitle = findViewById(R.id.tv_title);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onTypeChanged(null);
            }
        });
        ((ListView) findViewById(R.id.lv_left)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight into mDatas because names lists the items in the same
                // order.
                mListener.onTypeChanged(mDatas.get(position));
            }
        });
    }

    public void setData(List<CommonIdName> datas) {
        mDatas = datas;
        ((ListView) findViewById(R.id.lv_left)).setAdapter(names(getContext(), mDatas));
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setOnTypeChangedListener(OnTypeChangedListener listener) {
        mListener = listener;
    }

    /**
     * Package-private so PublishAreaView can share it; only names are shown, while ids stay in the
     * caller's list.
     */
    static ArrayAdapter<String> names(Context context, List<CommonIdName> datas) {
        List<String> names = new ArrayList<>();
        for (CommonIdName data : datas) {
            names.add(data.name);
        }
        // simple_list_item_1 is the platform's one-line text row.
        return new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names);
    }

    public interface OnTypeChangedListener {
        void onTypeChanged(CommonIdName item);
    }
}
