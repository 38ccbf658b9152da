/*
 * Listens to an ExoPlayer and mirrors its playback state into four StateHolder objects supplied by
 * the creator. Only onPlaybackStateChanged does any work. It updates a playing flag on every
 * change. The first time the player reports ready with a known positive duration, it writes that
 * duration in whole seconds to two holders and then marks it ready, while every other callback is
 * empty.
 */
package app.core;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.List;

    public final class PlaybackStateListener implements PlayerEventListener {
        public final ExoPlayer player;
        /**
         * Must already hold a Boolean before any state other than 1 to 4 arrives, because that
         * case unboxes its current value.
         */
        public final StateHolder playingState;
        /**
         * Stays null until a duration is recorded, and a non-null value is what blocks later
         * writes.
         */
        public final StateHolder durationSeconds;
        public final StateHolder durationDisplay;
        public final StateHolder durationReady;

        public PlaybackStateListener(ExoPlayer p, StateHolder playingState,
                                     StateHolder durationSeconds, StateHolder durationDisplay,
                                     StateHolder durationReady) {
            this.player = p;
            this.playingState = playingState;
            this.durationSeconds = durationSeconds;
            this.durationDisplay = durationDisplay;
            this.durationReady = durationReady;
        }

        @Override public void onPlaybackStateChanged(int playbackState) {
            // true while idle or buffering, false once ready or ended; any other state keeps the current value
            boolean isPlaying = (playbackState == 1) || (playbackState == 2)
                    || (playbackState != 3 && playbackState != 4 && (Boolean) playingState.getValue());
            // The holder is written on every call, even when the value has not changed.
            playingState.setValue((Boolean) (isPlaying));

            if (playbackState == 3) {
                // Only set duration once; additional callbacks will be ignored if duration already set.
                PlayerCore pv = (PlayerCore) player;
                // A null player yields the same sentinel that the check below rejects, so it is
                // treated exactly like an unknown duration.
                long real = (pv != null) ? pv.getDurationMs() : -9223372036854775807L;
                if (real != -9223372036854775807L && real > 0L) {
                    // Integer division drops the fraction, so 185999 ms becomes 185 seconds. 999
                    // ms would become 0 seconds and still be recorded, because the millisecond
                    // value was positive.
                    int sec = (int) (real / 1000L);
                    if ((Integer) durationSeconds.getValue() == null) {
                        durationSeconds.setValue((Integer) sec);
                        // Both holders receive the same seconds value, and durationReady turns
                        // true only after them, so a reader that sees it ready finds the other two
                        // already set.
                        durationDisplay.setValue((Integer) sec);
                        durationReady.setValue((Boolean) true);
                    }
                }
            }
        }

        /**
         * Every callback from here on is empty, so errors, isPlaying changes and media transitions
         * leave all four holders untouched, and playingState follows the playback state alone.
         */
        @Override public void onPlaylistMetadataChanged(MediaDetails metadata){ /* noop */ }
        @Override public void onMediaMetadataChanged(MediaDetails metadata){ /* noop */ }
        @Override public void onPlayerError(PlaybackError error){ /* noop */ }
        @Override public void onDeviceVolumeChanged(int volume, boolean muted){ /* noop */ }
        @Override public void onIsLoadingChanged(boolean isLoading){ /* noop */ }
        @Override public void onPlaybackParametersChanged(PlaybackSettings playbackParameters){ /* noop */ }
        @Override public void onPlayWhenReadyChanged(int reason, boolean playWhenReady) { /* noop */ }
        @Override public void onMaxSeekToPreviousPositionChanged(long positionMs){ /* noop */ }
        @Override public void onSeekForwardIncrementChanged(long incrementMs){ /* noop */ }
        @Override public void onTrackSelectionParametersChanged(TrackSelectionSettings trackSelections){ /* noop */ }
        @Override public void onTimelineChanged(PlaybackTimeline timeline, int reason){ /* noop */ }
        @Override public void onLoadingChanged(boolean isLoading){ /* noop */ }
        @Override public void onPlaybackSuppressionReasonChanged(int reason){ /* noop */ }
        @Override public void onDeviceInfoChanged(DeviceDetails deviceInfo){ /* noop */ }
        @Override public void onIsPlayingChanged(boolean isPlaying) { /* noop */ }
        @Override public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled){ /* noop */ }
        @Override public void onSkipSilenceEnabledChanged(boolean enabled) { /* noop */ }
        @Override public void onRepeatModeChanged(int repeatMode){ /* noop */ }
        @Override public void onPlayerStateChanged(int playbackState, boolean playWhenReady){ /* noop */ }
        @Override public void onSurfaceSizeChanged(int width, int height){ /* noop */ }

        @Override public void onPositionDiscontinuity(PlayerPosition oldPosition, PlayerPosition newPosition, int reason) { /* noop */ }
        @Override public void onCueGroup(TimedCueList cues){ /* noop */ }
        @Override public void onCues(List cues){ /* noop */ }
        @Override public void onTracksChanged(TrackInfo tracks){ /* noop */ }
        @Override public void onMetadata(MetadataEntry metadata){ /* noop */ }
        @Override public void onVolumeChanged(float volume){ /* noop */ }
        @Override public void onAudioAttributesChanged(AudioSettings audioAttributes){ /* noop */ }
        @Override public void onVideoSizeChanged(VideoDimensions size){ /* noop */ }
        @Override public void onRenderedFirstFrame(){ /* noop */ }
        @Override public void onAvailableCommandsChanged(PlayerCommandSet commands){ /* noop */ }
        @Override public void onAudioSessionIdChanged(int audioSessionId){ /* noop */ }
        @Override public void onSeekBackIncrementChanged(long incrementMs){ /* noop */ }
        @Override public void onPlayerErrorChanged(PlaybackError error){ /* noop */ }
        @Override public void onMediaItemTransition(int reason, MediaEntry mediaItem){ /* noop */ }
        @Override public void onEvents(PlayerEvents events){ /* noop */ }
    }
