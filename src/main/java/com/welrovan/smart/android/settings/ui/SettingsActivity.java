/*
 * Lets the user pick a search engine with radio buttons and saves the chosen button's position
 * under SEARCH_ENGINE. It can also scroll to a section whose view id is passed in EXTRA_ID.
 */
package com.welrovan.smart.android.settings.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.welrovan.smart.android.R;
import com.welrovan.smart.android.settings.AppSettings;

public class SettingsActivity extends Activity {
    /**
     * Holds a view id in this layout; per the tests, the launcher's search settings button passes
     * R.id.lin_search.
     */
    public static final String EXTRA_ID = "extra_id";
    /** Index of the chosen button and its URL in R.array.search_engine_urls. */
    public static final String SEARCH_ENGINE = "search_engine";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        RadioGroup engines = findViewById(R.id.search_engines);
        // The saved position picks the button to check first; with nothing saved, the first button
        // is checked.
        engines.check(engines.getChildAt(AppSettings.get().getInt(SEARCH_ENGINE, 0)).getId());
        // Set after the first check, so restoring the saved choice does not write it back. It
        // stores the child's position, not its id, because the launcher indexes its URL array by
        // it.
        engines.setOnCheckedChangeListener((group, id) -> AppSettings.get().setInt(SEARCH_ENGINE, group.indexOfChild(findViewById(id))));
        // Without the extra this is NO_ID, findViewById gives null, and no scroll happens.
        View section = findViewById(getIntent().getIntExtra(EXTRA_ID, View.NO_ID));
        if (section != null) {
            // Posted so the section is laid out first and getTop gives its real offset.
            section.post(() -> findViewById(R.id.settings_scroll).scrollTo(0, section.getTop()));
        }
    }
}
