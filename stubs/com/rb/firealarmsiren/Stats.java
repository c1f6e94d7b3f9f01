/*
 * Writes one info log line with the app id, and ignores the context and key arguments.
 */
package com.rb.firealarmsiren;

import android.content.Context;
import android.util.Log;

/** Stand-in for the analytics service, which can't be reached here: it only logs the start. */
public class Stats {
    public static void ex(Context context, String appId, String key) {
        Log.i("Stats", "app start reported for " + appId);
    }
}
