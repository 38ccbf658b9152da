package com.adivery.sdk;

import android.app.Application;

/**
 * Stand-in for an internal class of the Adivery ads SDK (com.adivery), which no registry serves.
 * Ads are not rebuilt: the SDK code that the app calls back into does nothing, so no ad shows.
 */
public class n {
    public static void a(Application application, String appId, n listener) {
    }

    public static void a(Application application) {
    }
}
