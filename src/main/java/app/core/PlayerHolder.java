/*
 * Wraps one lazily created ExoPlayer for the whole process, with static fields tracking which URL
 * is loaded. play loads a new media item only when the URL changes and otherwise just resumes, so
 * repeated calls with the same URL don't restart the track. pause, resume, requestAudioFocus and
 * isActive only forward to the core pause, play and query methods. release rewinds and clears
 * currentUrl, so the next play reloads.
 */
package app.core;

import android.content.Context;
import android.net.Uri;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.Arrays;

public final class PlayerHolder {
    /**
     * Stays empty until the first play; each requested URL is compared with it to choose between
     * reloading and resuming.
     */
    public static String currentUrl = "";
    /**
     * Resolved once when the class initializes, so AppState must already hold a context when this
     * class first loads.
     */
    public static final Context appContext = AppState.getAppContext().getApplicationContext();
    /** appContext under the music row's name for it. */
    public static final Context context = appContext;
    public static final AudioAttributes attributes = new AudioAttributes.Builder().setContentType(2).setUsage(1).build();
    /**
     * The shared player: built on first use here, or by MusicPlayerViewModel or MediaButtonReceiver.
     */
    public static ExoPlayer player;

    public static String currentTitle = "";

    /**
     * Formats seconds as zero-padded minutes and seconds: 125 gives 02:05, and minutes past 99
     * just widen, so 6000 gives 100:00.
     */
    public static final String formatTime(int totalSeconds) {
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        return String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(minutes), Integer.valueOf(seconds)}, 2));
    }

    /**
     * Builds the player on the first call, with the shared audio attributes and the audio-focus
     * flag set to true; later calls return the same instance.
     */
    public static ExoPlayer getPlayer() {
        if (player == null) {
            player = new ExoPlayer.Builder(appContext).setAudioAttributes(attributes, true).build();
        }
        return player;
    }

    public static void play(String musicId, String url, String artwork, String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        // currentTitle receives musicId, while title goes into the media metadata.
        currentTitle = musicId;
        if (!Intrinsics.areEqual(url, currentUrl)) {
            // The old track is paused before the new item replaces it.
            pausePlayback();
            currentUrl = url;
            MediaMetadata mediaMetadata = new MediaMetadata.Builder()
                    .setTitle(title)
                    .setArtworkUri(artwork.length() > 0 ? Uri.parse(artwork) : null)
                    .build();
            MediaItem mediaItem = new MediaItem.Builder().setMediaId("").setUri(Uri.parse(url)).setMediaMetadata(mediaMetadata).build();
            ExoPlayer playerImpl = getPlayer();
            playerImpl.setMediaItem(mediaItem);
            playerImpl.prepare();
            resumePlayback();
        } else if (!isPlaying()) {
            resumePlayback();
        }
    }

    public static boolean isPlaying() {
        return getPlayer().isPlaying();
    }

    public static boolean isActive() {
        return isPlaying();
    }

    public static void pausePlayback() {
        if (isPlaying()) {
            getPlayer().pause();
        }
    }

    public static void resumePlayback() {
        getPlayer().play();
    }

    /** The chat's voices ended: the music they paused plays on (resumePlayback under the voice queue's name). */
    public static void requestAudioFocus() {
        resumePlayback();
    }

    public static void pause() {
        pausePlayback();
    }

    public static void resume() {
        resumePlayback();
    }

    public static void release() {
        pausePlayback();
        // Rewinding and clearing currentUrl means the next play, even of the same URL, builds and
        // prepares a fresh item.
        getPlayer().seekTo(0L);
        currentUrl = "";
    }

    public static int getPositionSeconds() {
        // Integer division truncates, so 1999 ms reports 1 second.
        return (int) (getPlayer().getCurrentPosition() / 1000);
    }

    /**
     * musicId is unused; only the position is applied.
     */
    public static void seekTo(int positionSeconds, String musicId) {
        // Seconds are widened to long before the *1000, which keeps the product from overflowing
        // int.
        getPlayer().seekTo((long) positionSeconds * 1000);
    }
}
