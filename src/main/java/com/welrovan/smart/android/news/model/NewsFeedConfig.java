package com.welrovan.smart.android.news.model;

import android.content.Context;

import com.welrovan.smart.android.R;

/** The news feed config: the bundled "native list enabled" setting, read again once a day old. */
public final class NewsFeedConfig {
    public static final NewsFeedConfig INSTANCE = new NewsFeedConfig();
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms.
     */
    private static final long MAX_AGE_MS = 24 * 60 * 60 * 1000L;
    private long mLoadedAt;
    private boolean mListEnabled;

    public boolean shouldReload() {
        // True before the first init, since mLoadedAt starts at 0.
        return System.currentTimeMillis() - mLoadedAt > MAX_AGE_MS;
    }

    public void init(Context context) {
        mListEnabled = context.getResources().getBoolean(R.bool.news_list_enabled);
        mLoadedAt = System.currentTimeMillis();
    }

    public boolean enableNewsFeed(boolean isPro) {
        // A pro install always disables the list.
        return mListEnabled && !isPro;
    }
}
