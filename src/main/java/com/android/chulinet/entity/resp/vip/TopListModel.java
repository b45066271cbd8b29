/*
 * TopListItem rows with their Amount, filter conditions and a long upid.
 */
package com.android.chulinet.entity.resp.vip;

import java.util.List;

public class TopListModel {
    public Amount amount;
    public FilterCondition conditions;
    public long upid;
    public List<TopListItem> lists;
}
