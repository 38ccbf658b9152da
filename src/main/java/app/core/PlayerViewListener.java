/*
 * Forwards player, surface and click events to a PlayerView; most callbacks are empty. The
 * timeline handler stores the current period's uid in currentPeriodUid, using the shared
 * PeriodInfo. When track data is unavailable, that uid is how it tells whether the player is still
 * on the same media item. State and discontinuity callbacks hide the controller when
 * playerView.d() and l0 both hold.
 */
package app.core;

import android.os.Handler;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import androidx.media3.ui.PlayerView;
import androidx.media3.ui.SubtitleView;

import java.util.List;

public final class PlayerViewListener implements PlayerEventListener, View.OnClickListener, SurfaceCallbacks, TrackCallbacks {
    /**
     * Null when the timeline is empty, or when the remembered period no longer exists or belongs
     * to another media item.
     */
    public Object currentPeriodUid;
    public final PlayerView playerView;
    /**
     * Reused for every getPeriod call in onTimelineChanged.
     */
    public final PeriodInfo period;

    public PlayerViewListener(PlayerView playerView) {
        this.playerView = playerView;
        this.period = new PeriodInfo();
    }

    @Override
    public final void onCues(List cues) {
    }

    @Override
    public final void onCues(TimedCueList cueGroup) {
        // Does nothing if the subtitle view is absent.
        SubtitleView subtitleView = this.playerView.i;
        if (subtitleView != null) {
            subtitleView.setCues(cueGroup.cues);
        }
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
    }

    @Override
    public final void onEvents(Events events) {
    }

    @Override
    public final void onPositionChanged(long newPosition) {
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
    }

    @Override
    public final void onClick(View view) {
        int i = PlayerView.o0;
        this.playerView.i();
    }

    @Override
    public final void onDurationChanged(long durationMs) {
    }

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
    }

    @Override
    public final void onMediaItemTransition(int reason, MediaItem mediaItem) {
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override
    public final void onMetadata(Metadata metadata) {
    }

    @Override
    public final void onPlayWhenReadyChanged(int playbackState, boolean loading) {
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters states) {
        // Only non-default parameters lead to playerView.j(), and only while a player is attached
        // and its playback state is not 1.
        if (!states.equals(PlaybackParameters.DEFAULT)) {
            PlayerView playerView = this.playerView;
            Player player = playerView.s;
            if (player != null && player.getPlaybackState() != 1) {
                playerView.j();
            }
        }
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
    }

    @Override
    public final void onPlayerError(PlaybackError error) {
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackError error) {
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public final void onShuffleModeChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public final void onTimelineChanged(Value value) {
        PlayerView playerView = this.playerView;
        Player player = playerView.s;
        // Throws NullPointerException if no player is attached.
        player.getClass();
        WriteOptions timeline;
        // Without command 17 an empty timeline is used, and the remembered uid is cleared.
        if (player.isCommandAvailable(17)) {
            timeline = player.getCurrentTimeline();
        } else {
            timeline = WriteOptions.EMPTY;
        }
        if (timeline.isEmpty()) {
            this.currentPeriodUid = null;
        } else {
            boolean canGetTracks = player.isCommandAvailable(30);
            PeriodInfo periodInfo = this.period;
            // Refreshes the uid from the current period index only when command 30 is available
            // and there is at least one track group.
            if (canGetTracks && !player.getCurrentTracks().groups.isEmpty()) {
                this.currentPeriodUid = timeline.getPeriod(player.getCurrentPeriodIndex(), periodInfo, true).uid;
            } else {
                // Otherwise keeps the old uid only if its period still exists and maps to the
                // current media item index. That early return also skips playerView.n(false).
                Object uid = this.currentPeriodUid;
                if (uid != null) {
                    int periodIndex = timeline.getIndexOfPeriod(uid);
                    if (periodIndex != -1) {
                        int windowIndex = timeline.getPeriod(periodIndex, periodInfo, false).windowIndex;
                        // The remembered period still belongs to the current item.
                        if (player.getCurrentMediaItemIndex() == windowIndex) {
                            return;
                        }
                    }
                    this.currentPeriodUid = null;
                }
            }
        }
        // Reached on every path except the early return above.
        playerView.n(false);
    }

    @Override
    public final void onTimelineReplaced(WriteOptions timeline, int reason) {
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
    }

    @Override
    public final void onVolumeChanged(float newVolume) {
    }

    @Override
    public final void onVideoSizeChanged(int w, int h) {
        // Acts only on SDK 34, only when view d is a SurfaceView and n0 is set. It then posts a
        // TaskRunnable of type 18 to handler o with holder f, the surface view and an
        // ActionRunnable of type 7.
        if (PlatformInfo.SDK_INT == 34) {
            PlayerView playerView = this.playerView;
            if (playerView.d instanceof SurfaceView && playerView.n0) {
                DelegatingHolder holder = playerView.f;
                holder.getClass();
                Handler handler = playerView.o;
                SurfaceView surfaceView = (SurfaceView) playerView.d;
                ActionRunnable actionRunnable = new ActionRunnable(7, playerView);
                handler.post(new TaskRunnable(holder, surfaceView, actionRunnable, 18));
            }
        }
    }

    @Override
    public final void onSurfaceSizeChanged(SurfaceTarget surfaceTarget) {
    }

    @Override
    public final void onRenderedFirstFrame() {
        PlayerView playerView = this.playerView;
        // Nothing happens without a shutter view. Otherwise the shutter becomes INVISIBLE. Image
        // view g is hidden too when b() holds; otherwise c() runs.
        View shutterView = playerView.c;
        if (shutterView != null) {
            shutterView.setVisibility(4);
            if (playerView.b()) {
                ImageView imageView = playerView.g;
                if (imageView != null) {
                    imageView.setVisibility(4);
                }
            } else {
                playerView.c();
            }
        }
    }

    @Override
    public final void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override
    public final void onPlaybackStateChangedAlt(int playbackState) {
        int i = PlayerView.o0;
        PlayerView playerView = this.playerView;
        playerView.k();
        playerView.m();
        // When d() and l0 both hold, the controller is hidden if present; otherwise e(false) runs.
        if (playerView.d() && playerView.l0) {
            PopupAnchor controller = playerView.l;
            if (controller != null) {
                controller.hide();
            }
        } else {
            playerView.e(false);
        }
    }

    @Override
    public final void onIsPlayingChanged(boolean playing) {
    }

    @Override
    public final void onRepeatModeChangedAlt(int repeatMode) {
    }

    /**
     * Same as onPlaybackStateChangedAlt except that playerView.m() is not called.
     */
    @Override
    public final void onPlayerStateChanged(int playWhenReady, boolean playbackState) {
        int i = PlayerView.o0;
        PlayerView playerView = this.playerView;
        playerView.k();
        if (playerView.d() && playerView.l0) {
            PopupAnchor controller = playerView.l;
            if (controller != null) {
                controller.hide();
            }
        } else {
            playerView.e(false);
        }
    }

    @Override
    public final void onAudioAttributesChanged(AudioAttributes audioAttributes) {
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public final void onContentPositionChanged(long offsetMs) {
    }

    @Override
    public final void onPlaybackSpeedChanged(PlaybackSpeed parameters) {
    }

    @Override
    public final void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) {
        int i = PlayerView.o0;
        PlayerView playerView = this.playerView;
        // Only hides the controller here; there is no e(false) fallback.
        if (playerView.d() && playerView.l0) {
            PopupAnchor controller = playerView.l;
            if (controller != null) {
                controller.hide();
            }
        }
    }
}
