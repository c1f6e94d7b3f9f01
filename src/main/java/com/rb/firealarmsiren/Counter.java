/*
 * Process-wide statics that pace interstitial ads and guard one-time siren setup.
 */
package com.rb.firealarmsiren;

public class Counter {
    public static int counter = 0;
    public static boolean adNotAgain = false;
    public static boolean fromFrame = false;
    public static boolean firstInit=false;
}
