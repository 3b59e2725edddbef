package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** Stand-in for androidx's NestedScrollView, which this build can't use: a plain ScrollView. */
public class NestedScrollView extends ScrollView {
    /**
     * Only the inflation constructor exists, unlike the library.
     */
    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
