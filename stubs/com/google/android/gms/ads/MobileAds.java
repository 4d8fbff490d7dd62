/* Stand-in for Google's Mobile Ads SDK (not served): only the members this app calls. */
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    /** The stand-in has nothing to set up. */
    public static void initialize(Context context) {
    }
}
