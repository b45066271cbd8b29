/*
 * Carries two CategoryItem lists, a list of banners that each pair an image string with a url
 * string, and a single screen ad holding only an image string.
 */
package com.android.chulinet.entity.resp.home.homedata;

import com.android.chulinet.entity.resp.CategoryItem;

import java.util.List;

public class HomeData {
    public List<CategoryItem> hotbigcate;
    public List<CategoryItem> hotsmallcate;
    public List<Banner> banner;
    public ScreenAd screenad;

    public static class Banner {
        public String image;
        public String url;
    }

    public static class ScreenAd {
        public String image;
    }
}
