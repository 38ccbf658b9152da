// Stand-in for media3's playback info update (the served one holds a package-private playback info): the
// new state, how many operations it acknowledges and whether it reports a position discontinuity
// (RunnableTask 19).
package app.core;

public final class PlaybackInfoUpdate {
    public final PlaybackState playbackInfo;
    public final int operationAcks;
    public final boolean positionDiscontinuity;
    public final int discontinuityReason;

    public PlaybackInfoUpdate(PlaybackState playbackInfo, int operationAcks, boolean positionDiscontinuity, int discontinuityReason) {
        this.playbackInfo = playbackInfo;
        this.operationAcks = operationAcks;
        this.positionDiscontinuity = positionDiscontinuity;
        this.discontinuityReason = discontinuityReason;
    }
}
