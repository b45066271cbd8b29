package com.android.chulinet.glide;

public enum ImageScheme {
    FILE("file");

    private final String scheme;

    ImageScheme(String scheme) {
        this.scheme = scheme;
    }

    public String wrap(String path) {
        return scheme + "://" + path;
    }
}
