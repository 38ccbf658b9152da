// Plain stand-in for media3's player (the served ExoPlayerImpl is package-private): the state that
// RunnableTask 19 folds playback info updates into. The engine is not rebuilt; an applied update only
// becomes the current playback info.
package app.core;

import androidx.media3.common.Timeline;

import java.util.ArrayList;
import java.util.List;

public final class PlayerImpl {
    public PlaybackState playbackInfo;
    public int pendingOperationAcks;
    public boolean pendingDiscontinuity;
    public int pendingDiscontinuityReason;
    public int maskingWindowIndex = -1;
    public long maskingWindowPositionMs;
    public final List<MediaSourceSnapshot> mediaSourceSnapshots = new ArrayList<>();
    public final Timeline.Period period = new Timeline.Period();

    public PlayerImpl(PlaybackState playbackInfo) {
        this.playbackInfo = playbackInfo;
    }

    public void updatePlaybackInfo(PlaybackState playbackInfo, int timelineChangeReason, boolean positionDiscontinuity, int positionDiscontinuityReason, long discontinuityWindowStartPositionUs, int oldMaskingMediaItemIndex, boolean repeatCurrentMediaItem) {
        this.playbackInfo = playbackInfo;
    }
}
