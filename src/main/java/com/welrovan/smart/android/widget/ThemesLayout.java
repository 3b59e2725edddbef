/*
 * Builds one equal-width swatch per theme, showing the theme's name in its snake color on its
 * background color, with a check mark on the current theme. A tap saves that theme, rebuilds the
 * swatches and recolors the enclosing ContentLeftPage.
 */
package com.welrovan.smart.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrovan.smart.android.Launcher;
import com.welrovan.smart.android.diy.ThemeHelper;

public class ThemesLayout extends LinearLayout {

    public ThemesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void reload() {
        // Clearing first lets reload run again after a change without duplicating swatches.
        removeAllViews();
        for (ThemeHelper.Theme theme : ThemeHelper.get().themes) {
            TextView swatch = new TextView(getContext());
            // Comparing references works because getTheme returns an element of this same list.
            swatch.setSelected(theme == ThemeHelper.get().getTheme());
            swatch.setText(swatch.isSelected() ? "\u2713 " + theme.name : theme.name);
            swatch.setBackgroundColor(theme.getGameColor().background);
            swatch.setTextColor(theme.getGameColor().snake);
            swatch.setOnClickListener(v -> {
                // indexOf gives the position that getTheme reads back.
                ThemeHelper.get().setTheme(ThemeHelper.get().themes.indexOf(theme));
                reload();
                View page = this;
                // Walks up the parents to the page, so this layout must sit inside a
                // ContentLeftPage and its context must be the Launcher.
                while (!(page instanceof ContentLeftPage)) {
                    page = (View) page.getParent();
                }
                ((ContentLeftPage) page).resetColor((Launcher) getContext());
            });
            // A width of 0 with weight 1 splits the row equally, a third each for three themes.
            addView(swatch, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
