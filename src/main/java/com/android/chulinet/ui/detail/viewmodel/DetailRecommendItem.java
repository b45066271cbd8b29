/*
 * One recommended post: id, cover, title, price and a combined place and time text.
 */
package com.android.chulinet.ui.detail.viewmodel;

public class DetailRecommendItem {
    public String infoid;
    public String cover;
    public String price;
    public String placeTime;
    public String title;
}
