package com.adivery.sdk;

import android.content.Context;

/**
 * Stand-in for an internal class of the Adivery ads SDK (com.adivery), which no registry serves: it opens an ad's
 * landing page. Ads are not rebuilt: it opens nothing, so no ad leads anywhere.
 */
public final class LinkOpener {
    private LinkOpener() {
    }

    public static void open(Context context, String url) {
    }
}
