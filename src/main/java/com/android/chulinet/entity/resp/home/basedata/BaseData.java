/*
 * Lookup data: the bigcate categories, provinces, a map from string keys to CityItem lists, and
 * several CommonIdName option lists such as distance and expire.
 */
package com.android.chulinet.entity.resp.home.basedata;

import com.android.chulinet.entity.resp.CategoryItem;
import com.android.chulinet.entity.resp.CommonIdName;

import java.util.List;
import java.util.Map;

public class BaseData {
    public List<CategoryItem> bigcate;
    public List<CommonIdName> province;
    public Map<String, List<CityItem>> city;
    public List<CommonIdName> distance;
    public List<CommonIdName> infotype;
    public List<CommonIdName> usertype;
    public List<CommonIdName> oldnew;
    public List<CommonIdName> expire;
}
