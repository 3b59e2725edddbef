package com.welrovan.smart.android.news.trends;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

public final class TrendsApiFactoryKt {
    /** The SIM country, else the network country, in upper case; null when neither is known. */
    public static String getCountryCode(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String code = telephony.getSimCountryIso();
        // An empty SIM value counts as unknown, the same as null.
        if (code == null || code.isEmpty()) {
            code = telephony.getNetworkCountryIso();
        }
        // Locale.US keeps upper-casing independent of the device language, e.g. "us" becomes "US".
        return code == null || code.isEmpty() ? null : code.toUpperCase(Locale.US);
    }
}
