/*
 * Callbacks for player events: error messages, loading, metadata, playback state, position jumps,
 * repeat mode, stop, and timeline and track changes; states and modes arrive as raw ints.
 */
package app.core;

public interface PlaybackListener extends ListenerBase {
    void onErrorMessage(String str);

    void onLoadingChanged(boolean z4);

    void onMetadata(MetadataEvent metadata);

    void onPlaybackStateChanged(int i4);

    void onPlayerErrorChanged(PlayerError error);

    void onPositionDiscontinuity(PositionInfo position);

    void onRepeatModeChanged(int i4);

    void onStop();

    void onTimelineChanged(TimelineEvent timeline);

    void onTracksChanged(TracksEvent tracks);
}
