/*
 * Holds a fixed list of color themes for the game and stores the chosen one as its list position
 * in AppSettings under "_pref_theme".
 */
package com.welrovan.smart.android.diy;

import com.welrovan.smart.android.settings.AppSettings;
import com.welrovan.smart.android.snakegame.GameColor;

import java.util.Arrays;
import java.util.List;

public final class ThemeHelper {
    private static final ThemeHelper INSTANCE = new ThemeHelper();
    /**
     * Order matters: the saved value is a position in this list, so reordering changes which theme
     * an existing saved index picks.
     */
    public final List<Theme> themes = Arrays.asList(
            new Theme("Night", new GameColor(0xFF263238, 0xFF66BB6A, 0xFFEF5350)),
            new Theme("Sand", new GameColor(0xFFFFF3E0, 0xFF6D4C41, 0xFFE65100)),
            new Theme("Ocean", new GameColor(0xFF0D47A1, 0xFFFFEB3B, 0xFFFF4081)));

    public static ThemeHelper get() {
        return INSTANCE;
    }

    public Theme getTheme() {
        // With nothing saved, index 0, the first theme, is used.
        return themes.get(AppSettings.get().getInt("_pref_theme", 0));
    }

    public void setTheme(int index) {
        // Callers pass a position in themes, as ThemesLayout does with indexOf.
        AppSettings.get().setInt("_pref_theme", index);
    }

    public static final class Theme {
        public final String name;
        private final GameColor mGameColor;

        Theme(String name, GameColor gameColor) {
            this.name = name;
            mGameColor = gameColor;
        }

        public GameColor getGameColor() {
            return mGameColor;
        }
    }
}
