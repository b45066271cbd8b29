/*
 * Adds city rows, an integer home and an integer max to the place list inherited from
 * CycleUsePlace.
 */
package com.android.chulinet.entity.resp.vip;

import com.android.chulinet.ui.vip.city.CityListItem;

import java.util.List;

public class CitySelectModel extends CycleUsePlace {
    public List<CityListItem> rows;
    public int home;
    public int max;
}
