/*
 * Robolectric tests that drive the snake game through the launcher. Each test writes a setting,
 * starts the launcher and taps the game layout to begin play, then reads the layout's
 * package-visible fields. The tests cover moving, growing and hitting a wall over idle ticks,
 * pausing and resuming across back presses and page show and hide, and recolouring on a theme
 * pick.
 */
package com.welrovan.smart.android.snakegame;

import static com.welrovan.smart.android.LauncherTest.*;
import static org.junit.Assert.*;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.welrovan.smart.android.R;
import com.welrovan.smart.android.diy.ThemeHelper;
import com.welrovan.smart.android.settings.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SnakeGameLayoutTest {
    /**
     * One ACTION_DOWN at (0, 0), reused for every tap.
     */
    private final MotionEvent mTap = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0);

    private SnakeGameLayout startGame() {
        // Written before start() so the launched page reads it.
        AppSettings.get().setInt("_pref_left_mode", 0);
        start();
        SnakeGameLayout game = v(R.id.game_layout);
        game.onTouchEvent(mTap);
        return game;
    }

    @Test
    public void startedGameMovesGrowsOnFoodAndEndsOnAWall() {
        SnakeGameLayout game = startGame();
        Point head = game.mSnake.getFirst();
        // Food five cells right of the head; the idle() below must bring the head there, and the
        // size of 4 counts that meal.
        game.mFood = new Point(head.x + 5, head.y);
        idle();
        assertEquals(new Point(head.x + 5, head.y), game.mSnake.getFirst());
        assertEquals(4, game.mSnake.size());
        // Further ticks carry the snake into a wall, ending play.
        idle();
        assertFalse(page.isGamePlaying());
    }

    @Test
    public void backPausesARunningGameAndShowContinuesWhatHidePaused() {
        SnakeGameLayout game = startGame();
        assertTrue(page.isGamePlaying());
        launcher.onBackPressed();
        // Once back has paused the game, the page no longer consumes back.
        assertFalse(page.handleBackPress());
        // Showing the page does not resume a game that back paused.
        page.onShow(false, page::resetScroll);
        assertFalse(page.isGamePlaying());
        game.onTouchEvent(mTap);
        // Hiding pauses the game the tap resumed; the next show continues it.
        page.onHide(false);
        assertFalse(page.isGamePlaying());
        page.onShow(false, page::resetScroll);
        assertTrue(page.isGamePlaying());
        v(R.id.fab_to_news).performClick();
        assertFalse(game.isGamePlaying());
    }

    @Test
    public void pickingAThemeRecoloursTheGameAndMovesTheMark() {
        SnakeGameLayout game = startGame();
        ViewGroup themes = v(R.id.layout_themes);
        // The chosen theme's colour object must reach the game, and the mark moves from child 0 to
        // child 1.
        themes.getChildAt(1).performClick();
        assertSame(ThemeHelper.get().themes.get(1).getGameColor(), game.mColor);
        assertTrue(themes.getChildAt(1).isSelected());
        assertFalse(themes.getChildAt(0).isSelected());
    }
}
