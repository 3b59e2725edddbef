/*
 * Callbacks a news layout needs from its host: clicks, pro status and the ad unit id.
 */
package com.welrovan.smart.android.news;

public interface IOnNewsLayoutListener {
    void onSwithToGameClicked();

    boolean isProInstalled();

    void onSearchClicked();

    void onSearchSetting();

    String adUnitId();
}
