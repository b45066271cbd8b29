/*
 * A flat set of values for one overview: integers cycle, amount, days, vyear, vgrade and
 * cyclenoused, the isday flag, and expire and consultant strings.
 */
package com.android.chulinet.entity.resp.vip;

public class VipOverviewModel {
    public int cycle;
    public int amount;
    public boolean isday;
    public int days;
    public String expire;
    public int vyear;
    public int vgrade;
    public int cyclenoused;
    public String consultant;
}
