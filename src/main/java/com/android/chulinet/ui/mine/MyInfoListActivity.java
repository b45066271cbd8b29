/*
 * Loads the user's posts through the paged myTie api and decides what a tap does from the from
 * extra read in onCreate. With from 0, the edit control is shown, an edit opens PublishActivity
 * with the post's infoId, and a tap opens the detail screen as in the base class. Any other value
 * sends infoId, smallname as cate, and from itself to CitySelectActivity.
 */
package com.android.chulinet.ui.mine;

import android.content.Intent;
import android.os.Bundle;

import com.android.chulinet.baseconfig.API;
import com.android.chulinet.entity.resp.category.cardlist.Lists;
import com.android.chulinet.ui.publish.PublishActivity;
import com.android.chulinet.ui.vip.city.CitySelectActivity;

/**
 * The user's own posts. With `from` 1 (top) or 2 (carousel) a post is picked for
 * CitySelectActivity instead of opened.
 */
public class MyInfoListActivity extends MineListActivity implements MineListAdapter.OnEditListener {

    private int from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        from = getIntent().getIntExtra("from", 0);
        initList(from == 0 ? "我的发布" : "选择信息", API.myTie);
        // The edit listener is set only in this mode, so rows in picking mode show no edit
        // control.
        if (from == 0) {
            mAdapter.setOnEditListener(this);
        }
    }

    @Override
    public void onItemClick(Lists item) {
        if (from == 0) {
            super.onItemClick(item);
            return;
        }
        Intent intent = new Intent(this, CitySelectActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("infoId", item.infoid);
        intent.putExtra("cate", item.smallname);
        startActivity(intent);
    }

    @Override
    public void onEdit(Lists item) {
        startActivity(new Intent(this, PublishActivity.class).putExtra("infoId", item.infoid));
    }
}
