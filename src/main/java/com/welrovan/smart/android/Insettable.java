/*
 * Lets a view take the window's system insets as a Rect.
 */
package com.welrovan.smart.android;

import android.graphics.Rect;

public interface Insettable {
    void setInsets(Rect insets);
}
