/*
 * A ListItem row that wraps a single Promotion in a public field.
 */
package com.android.chulinet.ui.list.model;

import com.android.chulinet.entity.resp.category.cardlist.Promotion;

public class ListPromotion implements ListItem {
    public Promotion promotion;
}
