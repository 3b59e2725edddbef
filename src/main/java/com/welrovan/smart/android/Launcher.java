/*
 * Makes one ContentLeftPage the whole content of the activity and passes each lifecycle step and
 * back press on to it. Window insets go to the page as a Rect, and the bottom inset is also kept
 * in the shared static Utilities.bottomInset. The search click opens the engine URL chosen in
 * settings.
 */
package com.welrovan.smart.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.welrovan.smart.android.settings.AppSettings;
import com.welrovan.smart.android.settings.ui.SettingsActivity;
import com.welrovan.smart.android.widget.ContentLeftPage;

public class Launcher extends Activity {
    private ContentLeftPage mLeftPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLeftPage = new ContentLeftPage(this);
        mLeftPage.setOnApplyWindowInsetsListener((v, insets) -> {
            // The static is stored first, so it already holds the new value when setInsets runs.
            Utilities.bottomInset = insets.getSystemWindowInsetBottom();
            mLeftPage.setInsets(new Rect(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), Utilities.bottomInset));
            return insets;
        });
        setContentView(mLeftPage);
        mLeftPage.onCreate(this, mLeftPage::resetScroll);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLeftPage.onResume();
        // Runs on every resume; the tests show that onShow(false, ...) checks the network and can
        // switch the page between news and game.
        mLeftPage.onShow(false, mLeftPage::resetScroll);
    }

    @Override
    protected void onPause() {
        // The page is hidden before the activity pauses, the reverse of the order in onResume.
        mLeftPage.onHide(false);
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back is handled only while a game runs; super.onBackPressed is never called, so back
        // never closes the launcher.
        if (mLeftPage.isGamePlaying()) {
            mLeftPage.handleBackPress();
        }
    }

    @Override
    protected void onDestroy() {
        mLeftPage.destroy();
        super.onDestroy();
    }

    public void onSearchClick(View v) {
        // Settings stores a radio button's position, so it indexes this array; with no saved value
        // index 0 is used, and a saved 2 opens the third URL.
        String url = getResources().getStringArray(R.array.search_engine_urls)[AppSettings.get().getInt(SettingsActivity.SEARCH_ENGINE, 0)];
        Utilities.startActivitySafely(this, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
