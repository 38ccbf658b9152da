package app.core;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

/** media3's ExoPlayer.Builder with its defaults, under the name AppModule builds the player by. */
public final class ExoPlayerBuilder {
    private final ExoPlayer.Builder builder;

    public ExoPlayerBuilder(Context context) {
        this.builder = new ExoPlayer.Builder(context);
    }

    public ExoPlayer build() {
        return this.builder.build();
    }
}
