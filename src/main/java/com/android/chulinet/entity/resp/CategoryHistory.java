/*
 * Holds a single CategoryItem in its item field and nothing else.
 */
package com.android.chulinet.entity.resp;

public class CategoryHistory {
    public CategoryItem item;
}
