/*
 * A news page that puts a WebView in the content frame and loads the "news_feed_url" setting, by
 * default Google News, as soon as it is built. Showing, hiding and destroying the page resume,
 * pause and free the WebView.
 */
package com.welrovan.smart.android.news;

import android.content.Context;
import android.webkit.WebView;

import com.welrovan.smart.android.settings.AppSettings;

public class NewsLayout extends BaseNewsLayout {
    private final WebView mWebView;

    public NewsLayout(Context context) {
        super(context);
        mWebView = new WebView(context);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mContent.addView(mWebView);
        mWebView.loadUrl(AppSettings.get().getString("news_feed_url", "https://news.google.com/"));
    }

    @Override
    public boolean onShow(boolean showAds, Runnable run) {
        // The WebView resumes before the base adds the ad and runs the callback.
        mWebView.onResume();
        return super.onShow(showAds, run);
    }

    @Override
    public void onHide() {
        mWebView.onPause();
    }

    @Override
    public void destroy() {
        mWebView.destroy();
    }

    @Override
    public boolean isTaboola() {
        // Returns true where the base returns false.
        return true;
    }
}
