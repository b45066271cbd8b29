/*
 * Picture model wrapping a LocalMedia; the BasePicModel subtype beside NetPic.
 */
package com.android.chulinet.entity.resp.publish;

public class LocalPic extends BasePicModel {
    public LocalMedia media;

    public LocalPic(LocalMedia media) {
        this.media = media;
    }
}
