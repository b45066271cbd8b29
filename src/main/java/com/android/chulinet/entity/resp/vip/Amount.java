/*
 * Two integer values, named home and city.
 */
package com.android.chulinet.entity.resp.vip;

public class Amount {
    public int home;
    public int city;
}
