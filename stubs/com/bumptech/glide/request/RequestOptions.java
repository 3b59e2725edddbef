/*
 * Keeps just fallback and error ids, unlike Glide's fuller class.
 */
package com.bumptech.glide.request;

/** Stand-in for Glide's RequestOptions: the fallback and error drawables. */
public class RequestOptions {
    private int mFallbackId;
    private int mErrorId;

    public RequestOptions fallback(int resourceId) {
        mFallbackId = resourceId;
        return this;
    }

    public RequestOptions error(int resourceId) {
        mErrorId = resourceId;
        return this;
    }

    public int getErrorId() {
        return mErrorId;
    }

    public int getFallbackId() {
        return mFallbackId;
    }
}
