/*
 * Picture model holding an id and a url string; the BasePicModel subtype beside LocalPic.
 */
package com.android.chulinet.entity.resp.publish;

public class NetPic extends BasePicModel {
    public String id;
    public String url;
}
