/*
 * Wraps one Lists post so it can sit among other ListItem rows.
 */
package com.android.chulinet.ui.list.model;

import com.android.chulinet.entity.resp.category.cardlist.Lists;

public class ListInfoItem implements ListItem {
    public Lists item;
}
