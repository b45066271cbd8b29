/*
 * Reuses the mine list screen without an api, so no paging listeners are set. Instead onCreate
 * sends one request with empty params and shows the returned messages in place of any earlier
 * rows.
 */
package com.android.chulinet.ui.mine;

import android.os.Bundle;

import com.android.chulinet.baseconfig.API;
import com.android.chulinet.basenet.RetrofitClient;
import com.android.chulinet.basenet.callback.BaseCallback;
import com.android.chulinet.entity.resp.mine.MessageModel;

import java.util.HashMap;
import java.util.List;

/**
 * The user's messages. Fetching them marks them read, so the tab badge clears on return.
 */
public class MessageListActivity extends MineListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before showList, because it creates the adapter and the empty-text view that
        // showList uses.
        initList("我的消息", null);
        RetrofitClient.getInstance(this).requestData(API.messageList, new HashMap<String, Object>(), new BaseCallback<List<MessageModel>>(this) {
            @Override
            public void onSuccess(List<MessageModel> data) {
                showList(data, false);
            }
        });
    }
}
