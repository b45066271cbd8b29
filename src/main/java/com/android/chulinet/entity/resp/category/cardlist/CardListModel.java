/*
 * List data holding promoted entries, plain Lists entries, two ids and the more and morekey
 * strings.
 */
package com.android.chulinet.entity.resp.category.cardlist;

import java.util.List;

public class CardListModel {
    public long upid;
    public int smallid;
    public List<Promotion> promotion;
    public String more;
    public String morekey;
    public List<Lists> lists;
}
