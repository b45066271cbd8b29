/*
 * A ListItem row holding a morekey string with smallid and placeid numbers.
 */
package com.android.chulinet.ui.list.model;

public class ListMorePromotion implements ListItem {
    public String morekey;
    public int smallid;
    public int placeid;
}
