/*
 * Base news page. It inflates the shared layout with a content frame, search bar, search settings
 * button, game button and ad container, and sends their clicks to the listener given in create.
 * Subclasses add their feed to mContent and override onShow, onHide, destroy and isTaboola. create
 * must run before onShow, because onShow reads the listener.
 */
package com.welrovan.smart.android.news;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.welrovan.smart.android.Launcher;
import com.welrovan.smart.android.R;

public class BaseNewsLayout extends FrameLayout {
    /**
     * Subclasses add their feed view to this frame.
     */
    protected final FrameLayout mContent;
    private final FloatingActionButton mGameFab;
    private IOnNewsLayoutListener mListener;
    private AdView mAdView;

    public BaseNewsLayout(Context context) {
        super(context);
        inflate(context, R.layout.layout_news, this);
        mContent = findViewById(R.id.news_content);
        mGameFab = findViewById(R.id.fab_to_game);
    }

    public void create(Launcher launcher, IOnNewsLayoutListener listener) {
        mListener = listener;
        findViewById(R.id.search_bar).setOnClickListener(v -> listener.onSearchClicked());
        findViewById(R.id.search_setting).setOnClickListener(v -> listener.onSearchSetting());
        mGameFab.setOnClickListener(v -> listener.onSwithToGameClicked());
    }

    /** Shows the feed, with one banner ad unless pro, and runs run. */
    public boolean onShow(boolean showAds, Runnable run) {
        // The null check adds the banner once; later shows keep the same AdView.
        if (showAds && !mListener.isProInstalled() && mAdView == null) {
            mAdView = new AdView(getContext());
            mAdView.setAdUnitId(mListener.adUnitId());
            ((FrameLayout) findViewById(R.id.ad_container)).addView(mAdView);
        }
        // The callback runs whether or not an ad was added; returning true tells the caller that a
        // feed is shown, which DummyNewsFeed answers with false.
        run.run();
        return true;
    }

    public void onHide() {
    }

    public void destroy() {
    }

    public boolean isTaboola() {
        return false;
    }

    public void setGameFabLayoutParam(FrameLayout.LayoutParams lp) {
        // Copies the given params into this FrameLayout's own LayoutParams type.
        mGameFab.setLayoutParams(new LayoutParams(lp));
    }

    public void hideGameFabBanner() {
        findViewById(R.id.fab_gamezop_banner).setVisibility(GONE);
    }
}
