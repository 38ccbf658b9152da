package com.adivery.sdk;

import android.media.MediaPlayer;
import android.widget.ImageView;

/**
 * Stand-in for an internal class of the Adivery ads SDK (com.adivery), which no registry serves.
 * Ads are not rebuilt: the SDK code that the app calls back into does nothing, so no ad shows.
 */
public class p1 {
    public static void f(p1 ad) {
    }

    public static void a(p1 ad, ImageView view, MediaPlayer mediaPlayer) {
    }
}
