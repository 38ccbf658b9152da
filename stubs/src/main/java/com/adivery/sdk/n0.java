package com.adivery.sdk;

/**
 * Stand-in for an internal class of the Adivery ads SDK (com.adivery), which no registry serves.
 * Ads are not rebuilt: the SDK code that the app calls back into does nothing, so no ad shows.
 */
public class n0 {
    public static void a(n0 ad) {
    }
}
