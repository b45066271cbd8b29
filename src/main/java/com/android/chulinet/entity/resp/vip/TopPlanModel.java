/*
 * Serializable plan holding a time string and an integer day count.
 */
package com.android.chulinet.entity.resp.vip;

import java.io.Serializable;

public class TopPlanModel implements Serializable {
    public String time;
    public int days;
}
