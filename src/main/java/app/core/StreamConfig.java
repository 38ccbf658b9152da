/*
 * Immutable settings for playing a media3 MediaSource: a start and an end value, and flags for
 * looping, starting automatically and muting. All six fields are final and are set only in the
 * constructor.
 */
package app.core;

import androidx.media3.exoplayer.source.MediaSource;

public final class StreamConfig {

    public final MediaSource source;
    public final long startMillis;
    public final long endMillis;
    public final boolean looping;
    public final boolean autoStart;
    public final boolean muted;

    public StreamConfig(
            MediaSource source,
            long startMillis,
            long endMillis,
            boolean looping,
            boolean autoStart,
            boolean muted
    ) {
        this.source = source;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.looping = looping;
        this.autoStart = autoStart;
        this.muted = muted;
    }
}
