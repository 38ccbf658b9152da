package com.adivery.sdk.networks.adivery;

import android.content.Context;

import com.adivery.sdk.f1;

/**
 * Stand-in for an internal class of the Adivery ads SDK (com.adivery), which no registry serves.
 * Ads are not rebuilt: the SDK code that the app calls back into does nothing, so no ad shows.
 */
public class AdActivity {

    public static final class a_2 {
        public static void a(f1 ad, Context context) {
        }
    }
}
