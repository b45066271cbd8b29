/*
 * Wraps a file path; getRealPath returns that same stored path unchanged.
 */
package com.android.chulinet.entity.resp.publish;

public class LocalMedia {
    public String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getRealPath() {
        return path;
    }
}
