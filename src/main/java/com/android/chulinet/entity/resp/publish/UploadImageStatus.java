/*
 * Pairs an integer sequence number with a flag for whether uploading is underway.
 */
package com.android.chulinet.entity.resp.publish;

public class UploadImageStatus {
    public int seq;
    public boolean isUploading;
}
