/*
 * Empty marker interface implemented by ListInfoItem, ListPromotion and ListMorePromotion row
 * models.
 */
package com.android.chulinet.ui.list.model;

public interface ListItem {
}
