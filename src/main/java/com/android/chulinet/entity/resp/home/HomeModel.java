/*
 * Two int version numbers alongside the HomeData and BaseData objects, plus a FindNew.
 */
package com.android.chulinet.entity.resp.home;

import com.android.chulinet.entity.resp.home.basedata.BaseData;
import com.android.chulinet.entity.resp.home.homedata.HomeData;

public class HomeModel {
    public int homeversion;
    public int baseversion;
    public HomeData homedata;
    public BaseData basedata;
    public FindNew findnew;
}
