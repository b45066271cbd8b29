/*
 * A category entry with an int id, a display name and an icon string.
 */
package com.android.chulinet.entity.resp;

public class CategoryItem {
    public int id;
    public String name;
    public String icon;
}
