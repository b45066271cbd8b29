/*
 * Three string fields. HomeModel holds one of these as findnew.
 */
package com.android.chulinet.entity.resp.home;

public class FindNew {
    public String update;
    public String title;
    public String content;
}
