/*
 * Like Lists but without time and smallname, and all fields are strings.
 */
package com.android.chulinet.entity.resp.category.cardlist;

public class Promotion {
    public String infoid;
    public String title;
    public String price;
    public String cover;
    public String place;
}
