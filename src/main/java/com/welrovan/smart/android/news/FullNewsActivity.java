/*
 * Shows one URL, passed in the "url" extra, in a full-screen WebView with JavaScript on. It is
 * used for news links and for the GameZop game.
 */
package com.welrovan.smart.android.news;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class FullNewsActivity extends Activity {
    public static final String EXTRA_URL = "url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link loads inside this WebView instead of passing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    /**
     * Opens any URL given; NewsListLayout passes news item links here.
     */
    public static void openGameZop(String url, Activity activity) {
        activity.startActivity(new Intent(activity, FullNewsActivity.class).putExtra(EXTRA_URL, url));
    }
}
