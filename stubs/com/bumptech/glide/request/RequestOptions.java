package com.bumptech.glide.request;

/** Stand-in for Glide's RequestOptions: only the fallback drawable. */
public class RequestOptions {
    private int mFallbackId;

    public RequestOptions fallback(int resourceId) {
        mFallbackId = resourceId;
        return this;
    }

    public int getFallbackId() {
        return mFallbackId;
    }
}
