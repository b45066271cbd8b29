/*
 * Pairs an integer city id with a city name string.
 */
package com.android.chulinet.entity.resp.other.location;

public class LocationCity {
    public int cityid;
    public String cityname;
}
