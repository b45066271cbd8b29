/*
 * Holds a list of places, each reduced to its integer placeid.
 */
package com.android.chulinet.entity.resp.vip;

import java.util.List;

public class CycleUsePlace {
    public List<Place> list;

    public static class Place {
        public int placeid;
    }
}
