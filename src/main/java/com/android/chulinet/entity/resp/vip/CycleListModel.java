/*
 * A list of CycleListItem rows with their filter conditions, an integer usedtotal and a long upid.
 */
package com.android.chulinet.entity.resp.vip;

import java.util.List;

public class CycleListModel {
    public int usedtotal;
    public FilterCondition conditions;
    public long upid;
    public List<CycleListItem> lists;
}
