package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

/** Stand-in for the ad SDK's banner view: keeps the unit id, shows "Ad", loads nothing. */
public class AdView extends TextView {
    private String mAdUnitId;

    public AdView(Context context) {
        super(context);
        setText("Ad");
    }

    /**
     * Can be set again here, unlike the real AdView.
     */
    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return mAdUnitId;
    }
}
