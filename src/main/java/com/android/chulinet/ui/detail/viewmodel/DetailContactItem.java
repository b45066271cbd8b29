/*
 * Contact row values, plus flags that decide whether the company, the scope and the recommendation
 * section are shown.
 */
package com.android.chulinet.ui.detail.viewmodel;

public class DetailContactItem {
    public String companyname;
    public String scope;
    public boolean isShowRecommend;
    public boolean showScope;
    public boolean showCompany;
    public String avatar;
    public String linkman;
}
