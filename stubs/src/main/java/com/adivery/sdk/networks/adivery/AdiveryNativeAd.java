package com.adivery.sdk.networks.adivery;

/**
 * Stand-in for an internal class of the Adivery ads SDK (com.adivery), which no registry serves.
 * Ads are not rebuilt: the SDK code that the app calls back into does nothing, so no ad shows.
 */
public class AdiveryNativeAd {
}
