/*
 * Nothing is set up by initialize here, and the app id only reaches the log.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Google Mobile Ads service, which can't be reached here: it only logs. */
public class MobileAds {
    public static void initialize(Context context, String appId) {
        Log.i("MobileAds", "initialized " + appId);
    }
}
