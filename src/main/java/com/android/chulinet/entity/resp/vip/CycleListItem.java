/*
 * One list row made of three strings: id, title and city.
 */
package com.android.chulinet.entity.resp.vip;

public class CycleListItem {
    public String id;
    public String title;
    public String city;
}
