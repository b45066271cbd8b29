/*
 * One list entry whose fields are all strings, including its infoid and cover.
 */
package com.android.chulinet.entity.resp.category.cardlist;

public class Lists {
    public String infoid;
    public String title;
    public String price;
    public String cover;
    public String place;
    public String time;
    public String smallname;
}
