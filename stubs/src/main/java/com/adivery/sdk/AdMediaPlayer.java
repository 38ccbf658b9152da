package com.adivery.sdk;

import android.media.MediaPlayer;

/**
 * Stand-in for an internal class of the Adivery ads SDK (com.adivery), which no registry serves.
 * Ads are not rebuilt: the SDK code that the app calls back into does nothing, so no ad shows.
 */
public class AdMediaPlayer {
    public static void onPlaybackCompleted(AdMediaPlayer player, MediaPlayer mediaPlayer) {
    }
}
