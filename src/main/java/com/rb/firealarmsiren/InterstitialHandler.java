/*
 * Keeps one interstitial ad in a static field shared by all callers. The constructor replaces it
 * with a new ad for the given activity and starts a load, and requestNewInterstitial reloads
 * whichever ad is current.
 */
package com.rb.firealarmsiren;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Holds the one interstitial ad that both activities pace through Counter.
 */
public class InterstitialHandler {
    public static InterstitialAd mInterstitialAd;

    public InterstitialHandler(Activity activity){
        mInterstitialAd = new InterstitialAd(activity);
        mInterstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_ID");
        requestNewInterstitial();
    }

    /**
     * The constructor must have run first, or mInterstitialAd is null and this call throws a
     * NullPointerException.
     */
    public static void requestNewInterstitial(){
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
