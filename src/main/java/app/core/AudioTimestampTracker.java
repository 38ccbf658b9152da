/*
 * Holds the tracked audio track, one reusable AudioTimestamp, and mutable frame, timestamp and
 * latency fields; nothing in this class updates them.
 */
package app.core;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

public final class AudioTimestampTracker {
    public long framesBaseline;
    public boolean isTimestampValid;
    public long lastTimestampUs;
    public long latencyUs;
    public long positionFrames;
    public final AudioTimestamp timestamp;
    public final AudioTrack track;

    public AudioTimestampTracker(AudioTrack audioTrack) {
        this.track = audioTrack;
        this.timestamp = new AudioTimestamp();
    }

}
