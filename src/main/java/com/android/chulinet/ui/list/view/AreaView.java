/*
 * Builds a two-column area picker from a flat top list and a map from each top id, as a string, to
 * its sub entries. setData fills the left list, and setSelectedPos then checks a top row and shows
 * its sub entries, optionally checking one. A top row with no sub entries reports itself at once
 * with the position pair {top, -1}. Otherwise the right list is refilled, and a tap there reports
 * that entry with {top, sub}. Every report, including null for a tap on the dimmed background,
 * goes through notifyChange to the single listener.
 */
package com.android.chulinet.ui.list.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.chulinet.entity.resp.CommonIdName;
import com.android.chulinet.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Two-level area choice: the top list on the left, the entries filed under the chosen top id on the
 * right. A tap on the dimmed space below reports no area.
 */
public class AreaView extends LinearLayout {

    private final ListView mTopList;
    private final ListView mSubList;
    private List<CommonIdName> mTop = new ArrayList<>();
    /**
     * Keyed by String.valueOf of the top id, so id 12 looks up "12". The map may be null, which
     * subOf treats as no sub entries for every top row.
     */
    private Map<String, List<CommonIdName>> mSub;
    /**
     * The sub entries now shown on the right, indexed like mSubList's rows, so a click position
     * maps straight to an entry.
     */
    private List<CommonIdName> mSubItems = new ArrayList<>();
    /**
     * Top position whose sub entries are shown; it becomes the first element of the position pair
     * reported for a sub tap.
     */
    private int mTopPos;
    private OnAreaChangeListener mListener;

    public AreaView(Context context) {
        super(context);
        setBackgroundColor(0x66000000);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyChange(null, null);
            }
        });
        mTopList = addList(0xFFF5F5F5);
        mSubList = addList(Color.WHITE);
        mTopList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (subOf(position).isEmpty()) {
                    notifyChange(mTop.get(position), new int[]{position, -1});
                } else {
                    showSub(position, -1);
                }
            }
        });
        mSubList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                notifyChange(mSubItems.get(position), new int[]{mTopPos, position});
            }
        });
    }

    private ListView addList(int color) {
        ListView list = new ListView(getContext());
        list.setBackgroundColor(color);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Width 0 with weight 1 gives both lists an equal share of the row's width; the height is
        // fixed at 360 dp.
        addView(list, new LayoutParams(0, ScreenUtils.dpToPxInt(getContext(), 360), 1));
        return list;
    }

    public void setData(List<CommonIdName> top, Map<String, List<CommonIdName>> sub) {
        mTop = top;
        mSub = sub;
        mTopList.setAdapter(adapter(top));
    }

    public void setSelectedPos(int[] selectedPos) {
        // Null means no earlier choice, so top row 0 is shown with no sub row checked. setData
        // must come first with enough top entries, because showSub reads mTop by position.
        showSub(selectedPos == null ? 0 : selectedPos[0], selectedPos == null ? -1 : selectedPos[1]);
    }

    private List<CommonIdName> subOf(int topPos) {
        List<CommonIdName> sub = mSub == null ? null : mSub.get(String.valueOf(mTop.get(topPos).id));
        // A fresh empty list stands in for a missing map or key, so callers can test isEmpty and
        // build an adapter without null checks.
        return sub == null ? new ArrayList<CommonIdName>() : sub;
    }

    private void showSub(int topPos, int subPos) {
        mTopPos = topPos;
        mTopList.setItemChecked(topPos, true);
        mSubItems = subOf(topPos);
        mSubList.setAdapter(adapter(mSubItems));
        // With -1 this call checks nothing in the sub list, e.g. after a top tap.
        if (subPos >= 0) {
            mSubList.setItemChecked(subPos, true);
        }
    }

    private ArrayAdapter<String> adapter(List<CommonIdName> items) {
        List<String> names = new ArrayList<>();
        for (CommonIdName item : items) {
            names.add(item.name);
        }
        return new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_activated_1, names);
    }

    private void notifyChange(CommonIdName area, int[] selectedPos) {
        if (mListener != null) {
            mListener.onAreaChange(area, selectedPos);
        }
    }

    public void setOnAreaChangeListener(OnAreaChangeListener listener) {
        mListener = listener;
    }

    public interface OnAreaChangeListener {
        void onAreaChange(CommonIdName area, int[] selectedPos);
    }
}
