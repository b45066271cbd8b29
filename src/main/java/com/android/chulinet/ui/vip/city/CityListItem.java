/*
 * Plain data holder with public fields and no behaviour; other code fills and reads them.
 */
package com.android.chulinet.ui.vip.city;

import com.android.chulinet.entity.resp.CommonIdName;

import java.util.List;

public class CityListItem {
    public int type;
    public CommonIdName city;
    public String first;
    public List<CommonIdName> list;
}
