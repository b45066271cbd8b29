/*
 * Plain data for one item's detail, bound through ActivityDetailBinding's model variable. Beside
 * its text fields it carries picture and tag lists, contact details, verification flags and
 * recommended Lists entries.
 */
package com.android.chulinet.entity.resp.category.carddetail;

import com.android.chulinet.entity.resp.category.cardlist.Lists;

import java.util.List;

public class CardDetailModel {
    public String infoid;
    public String title;
    public String price;
    public List<String> pics;
    public int scantimes;
    public String place;
    public String time;
    public String oldnew;
    public String dealarea;
    public String intro;
    public List<String> tags;
    public String linkman;
    public String mobile;
    public String avatar;
    public String companyname;
    public String scope;
    public boolean isrealname;
    public boolean iscompany;
    public List<Lists> recommend;
    public boolean isCollect;
}
