/*
 * A group name paired with its list of CategoryItem entries.
 */
package com.android.chulinet.entity.resp.category;

import com.android.chulinet.entity.resp.CategoryItem;

import java.util.List;

public class BigCategoryModel {
    public String groupname;
    public List<CategoryItem> list;
}
