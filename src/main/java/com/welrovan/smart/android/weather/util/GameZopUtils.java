/*
 * Reads GameZop URLs from AppSettings: the game page, which defaults to the GameZop site, and the
 * banner and icon image URLs. The image URLs are wrapped in Banner, which tells a GIF from a still
 * image by the URL's ending.
 */
package com.welrovan.smart.android.weather.util;

import android.widget.ImageView;

import com.welrovan.smart.android.settings.AppSettings;

public final class GameZopUtils {

    public enum TYPE {
        IMAGE, GIF
    }

    public static String getAppGameUrl() {
        return AppSettings.get().getString("gamezop_url", "https://www.gamezop.com/");
    }

    public static Banner loadBanner(ImageView view) {
        // The ImageView argument is not read; the URL comes from the "gamezop_banner_url" setting.
        return new Banner(AppSettings.get().getString("gamezop_banner_url", ""));
    }

    public static Banner loadIcon(ImageView view) {
        return new Banner(AppSettings.get().getString("gamezop_icon_url", ""));
    }

    public static final class Banner {
        private final String mUrl;

        Banner(String url) {
            mUrl = url;
        }

        public String getUrl() {
            return mUrl;
        }

        public TYPE getType() {
            // The check is case-sensitive, so only a lowercase .gif ending counts as GIF.
            return mUrl.endsWith(".gif") ? TYPE.GIF : TYPE.IMAGE;
        }
    }
}
