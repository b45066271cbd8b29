/*
 * One row: id, title, a places string, an integer rank and its TopPlanModel.
 */
package com.android.chulinet.entity.resp.vip;

public class TopListItem {
    public String id;
    public String title;
    public String places;
    public int rank;
    public TopPlanModel plan;
}
