/*
 * Converts dp to whole pixels; for example 16 dp at density 2.5 gives 40.
 */
package com.welrovan.smart.android.diy;

import android.content.Context;

public final class Tool {
    public static int dp2px(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
