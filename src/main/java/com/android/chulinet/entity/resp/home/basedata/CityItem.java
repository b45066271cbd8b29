/*
 * A plain data holder pairing a city's name string with its integer id.
 */
package com.android.chulinet.entity.resp.home.basedata;

public class CityItem {
    public String name;
    public int id;
}
