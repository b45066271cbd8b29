/*
 * Upload answer: a success flag, also read through isSuccess, plus an image id and url.
 */
package com.android.chulinet.entity.resp.publish;

public class UpLoadImageModel {
    public boolean success;
    public String imageid;
    public String url;

    public boolean isSuccess() {
        return success;
    }
}
