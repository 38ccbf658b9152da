/*
 * Declares a media period's contract: prepare with a callback, select tracks into sample streams,
 * seek, discard buffered data, and report discontinuities, errors and track groups.
 */
package app.core;

public interface MediaPeriod extends LoadableSource {
    long getAdjustedSeekPositionUs(long positionUs, SeekSettings seekSettings);

    long readDiscontinuity();

    void discardBuffer(long positionUs);

    long seekTo(long positionUs);

    void prepare(PreparationCallback callback, long positionUs);

    void maybeThrowPrepareError();

    TrackGroupList getTrackGroups();

    long selectTracks(SelectedTrack[] selections, boolean[] retainFlags, SampleSource[] streams, boolean[] resetFlags, long positionUs);
}
