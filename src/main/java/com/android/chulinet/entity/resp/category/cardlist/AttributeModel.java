/*
 * Wraps the list of CommonIdName pairs held under type.
 */
package com.android.chulinet.entity.resp.category.cardlist;

import com.android.chulinet.entity.resp.CommonIdName;

import java.util.List;

public class AttributeModel {
    public List<CommonIdName> type;
}
