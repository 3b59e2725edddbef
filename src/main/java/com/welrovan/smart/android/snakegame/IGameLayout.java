package com.welrovan.smart.android.snakegame;

import com.welrovan.smart.android.Launcher;

/**
 * A game view that the left page shows, hides, resumes and recolors.
 */
public interface IGameLayout {
    void initView(Launcher launcher);

    boolean isGamePlaying();

    /** Pauses a running game and returns true; returns false when no game runs. */
    boolean onBackPressed();

    void onShow();

    void onHide();

    void onResume();

    void destroy();

    void resetColor(Launcher launcher, GameColor gameColor);
}
