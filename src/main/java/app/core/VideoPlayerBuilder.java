/*
 * Each build call makes a new ExoPlayer from the held context and wraps it in a VideoPlayer, so
 * calls never share a player.
 */
package app.core;

import android.content.Context;
import androidx.media3.exoplayer.ExoPlayer;

/** Builds the video preview's ExoPlayer. */
public final class VideoPlayerBuilder {
    private final Context context;

    public VideoPlayerBuilder(Context context) {
        this.context = context;
    }

    public VideoPlayer build() {
        return new VideoPlayer(new ExoPlayer.Builder(context).build());
    }
}
