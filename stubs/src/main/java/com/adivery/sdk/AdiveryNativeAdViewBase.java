package com.adivery.sdk;

import android.view.View;

import com.adivery.sdk.networks.adivery.AdiveryNativeAd;

/**
 * Stand-in for an internal class of the Adivery ads SDK (com.adivery), which no registry serves.
 * Ads are not rebuilt: the SDK code that the app calls back into does nothing, so no ad shows.
 */
public class AdiveryNativeAdViewBase {
    public static void a(AdiveryNativeAdViewBase adView, View view) {
    }

    public static void a(AdiveryNativeAd ad, View view) {
    }
}
