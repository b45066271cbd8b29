/*
 * Four lists of CommonIdName options, named category, area, rank and plan, that together describe
 * the available filter choices.
 */
package com.android.chulinet.entity.resp.vip;

import com.android.chulinet.entity.resp.CommonIdName;

import java.util.List;

public class FilterCondition {
    public List<CommonIdName> category;
    public List<CommonIdName> area;
    public List<CommonIdName> rank;
    public List<CommonIdName> plan;
}
