package com.welrovan.smart.android.news;

import android.content.Context;

/** No feed (pro install or before Lollipop): onShow returns false, so the page resumes the game. */
public class DummyNewsFeed extends BaseNewsLayout {
    public DummyNewsFeed(Context context) {
        super(context);
    }

    /**
     * Adds no ad and never runs run.
     */
    @Override
    public boolean onShow(boolean showAds, Runnable run) {
        return false;
    }
}
