/*
 * Forwards Media3 player events into UI state. For kind 0, play and pause, errors, item changes,
 * speed, audio session and playback state feed a MusicPlayerViewModel's flows, tick job and
 * podcast ad selection. For other kinds, buffering and ready states toggle a VoiceChatViewHolder's
 * placeholder, play icon and video view. Most callbacks are empty. onMediaItemTransition does the
 * heavy work: it matches the new item to a track by numeric id and decides from the saved interval
 * and listen count whether a podcast ad is due. It then resolves the current item or prepares the
 * next one in coroutines on the view model's scope.
 */
package app.core

import android.net.Uri
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.ui.PlayerView
import com.ixnevia.zigap.model.ads.AdInfo
import com.ixnevia.zigap.model.music.PlayerUiState
import kotlinx.coroutines.launch

/**
 * The kind value picks the behaviour. With kind 0 the target must be a MusicPlayerViewModel;
 * onPlaybackStateChanged treats any other kind's target as a VoiceChatViewHolder, and the other handlers ignore it.
 */
class PlaybackListener2(val kind: Int, val target: Any) : Player.Listener {
  override fun onDeviceVolumeChanged(value: Int, enabled: Boolean) {}

  override fun onSeekBackIncrementChanged(value: Long) {}

  override fun onCues(value: CueGroup) {}

  override fun onSeekForwardIncrementChanged(value: Long) {}

  override fun onTracksChanged(value: Tracks) {}

  override fun onRenderedFirstFrame() {}

  override fun onIsLoadingChanged(enabled: Boolean) {}

  @Deprecated("media3's")
  override fun onCues(items: List<Cue>) {}

  override fun onPlayWhenReadyChanged(enabled: Boolean, value: Int) {}

  override fun onTimelineChanged(value: Timeline, code: Int) {}

  override fun onPositionDiscontinuity(first: Player.PositionInfo, second: Player.PositionInfo, code: Int) {}

  override fun onMaxSeekToPreviousPositionChanged(value: Long) {}

  override fun onMediaMetadataChanged(value: MediaMetadata) {}

  override fun onSurfaceSizeChanged(first: Int, second: Int) {}

  override fun onVideoSizeChanged(value: VideoSize) {}

  override fun onIsPlayingChanged(isPlaying: Boolean) {
    when (kind) {
      0 -> {
        val vm = target as MusicPlayerViewModel
        vm._playing.value = isPlaying
        if (isPlaying) vm._playbackProgress.value = null
        if (!isPlaying) {
          val mediaType = vm.uiState.value?.track?.mediaType
          if (mediaType == "PODCAST") {
            // Only a track whose mediaType is PODCAST gets its pause time recorded, in a coroutine
            // on the view model's scope.
            vm.viewModelScope.launch { vm.pausePodcastTimeOnPause() }
          }
          vm.pendingJob?.cancel()
          vm.pendingJob = null
        } else {
          // Cancelling first means at most one playbackTickJob runs; on pause the job is cancelled
          // and not replaced.
          vm.pendingJob?.cancel()
          vm.pendingJob = null
          vm.pendingJob = vm.viewModelScope.launch { playbackTickJob(vm) }
        }
      }
    }
  }

  override fun onRepeatModeChanged(value: Int) {}

  override fun onPlayerError(error: PlaybackException) {
    when (kind) {
      0 -> {
        val vm = target as MusicPlayerViewModel
        // The loading flag is cleared at once, before PlaybackErrorHandler runs in its coroutine;
        // with no ui state yet it stays null.
        vm._uiState.value = vm._uiState.value?.copy(isLoading = false)
        AppUtils.startCoroutine(vm.viewModelScope, null, null, PlaybackErrorHandler(error, vm, null), 3)
      }
    }
  }

  override fun onTrackSelectionParametersChanged(value: TrackSelectionParameters) {}

  override fun onShuffleModeEnabledChanged(enabled: Boolean) {}

  override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
    when (kind) {
      0 -> {
        val vm = target as MusicPlayerViewModel
        // Reset on every transition, including one to a null item.
        vm.adPlayed = false
        if (mediaItem != null) {
          val mediaId = mediaItem.mediaId
          // A non-numeric mediaId skips the track and ad logic but still reaches the resolve and
          // prefetch steps below.
          val id = mediaId.toIntOrNull()
          if (id != null) {
            // An id not found in displayList leaves the ui state and ad info untouched.
            val track = vm.displayList.value.firstOrNull { it.id == id }
            if (track != null) {
              val isPodcast = track.mediaType == "PODCAST"
              val adInfoSlow = vm._adInfo
              if (isPodcast) {
                if (AppPreferences.isEpisodeRefreshEnabled() == true) {
                  mediaId.toIntOrNull()?.let { podcastId ->
                    vm.viewModelScope.launch { vm.loadEpisodeDetail(podcastId) }
                  }
                }
                // Ad data comes from the episode details currently held in _episodeDetails, and
                // only the first ad of the episode is considered.
                val podcastDetails = vm._episodeDetails.value.firstOrNull { it.id == id }
                val ad = podcastDetails?.advertisement?.ads?.firstOrNull()
                adInfoSlow.value = null
                if (ad != null) {
                  val configInterval = ad.adDisplayInterval
                  // Both preferences fall back to defaults when prefs is null or the key is unset:
                  // -1 for the saved interval, so any non-negative interval counts as changed, and
                  // 0 for the count.
                  val savedDisplayInterval = AppPreferences.prefs?.getInt("adDisplayInterval", -1) ?: -1
                  var totalPlays = AppPreferences.prefs?.getInt("episodeListenCount", 0) ?: 0
                  val shouldShowAd: Boolean

                  // An ad plays once every configInterval episodes; a changed interval restarts the count.
                  if (configInterval >= 0) {
                    // Worked example with interval 3: the first transition after a change shows
                    // the ad and saves count 1. Counts 1 and 2 are below 3, so no ad, and the
                    // count becomes 2 then 3. At 3 the ad shows again and the count restarts at 1.
                    // An interval of 0 shows the ad on every podcast transition and keeps the
                    // count at 0.
                    if (configInterval != savedDisplayInterval) {
                      AppPreferences.setAdDisplayInterval(configInterval)
                      shouldShowAd = true
                      totalPlays = 0
                    } else if (configInterval != 0 && totalPlays < configInterval) {
                      shouldShowAd = false
                    } else {
                      shouldShowAd = true
                      totalPlays = 0
                    }
                  } else {
                    // A negative interval disables ads and resets the counter.
                    AppPreferences.setAdDisplayInterval(configInterval)
                    AppPreferences.setEpisodeListenCount(0)
                    shouldShowAd = false
                    totalPlays = 0
                  }

                  // The count only grows for a positive interval; for 0 or a negative interval it
                  // is stored as 0.
                  AppPreferences.setEpisodeListenCount(if (configInterval > 0) totalPlays + 1 else totalPlays)

                  if (!shouldShowAd) {
                    adInfoSlow.value = null
                  } else {
                    val inLine = ad.inLine
                    val linear = inLine?.creatives?.creative?.firstOrNull()?.linear
                    val mediaFile = linear?.mediaFiles?.mediaFile?.firstOrNull()
                    if (mediaFile?.url == null) {
                      adInfoSlow.value = null
                    } else if (mediaFile?.url != null && linear?.duration != null) {
                      var totalSeconds = 0
                      try {
                        // Duration is given as hh:mm:ss.
                        val parts = linear.duration.split(':').map { it.toInt() }
                        // Fields are read as hours, minutes and seconds, with any missing field
                        // counted as 0; "00:01:30" gives 90.
                        totalSeconds = (parts.getOrNull(0) ?: 0) * 3600 +
                          (parts.getOrNull(1) ?: 0) * 60 +
                          (parts.getOrNull(2) ?: 0)
                      } catch (e: Exception) {
                        // A malformed duration leaves totalSeconds at 0, so no ad is shown.
                      }
                      if (totalSeconds == 0) {
                        adInfoSlow.value = null
                      } else {
                        val videoUrl = mediaFile.url
                        val type = mediaFile.type ?: ""
                        val mediaCover = mediaFile.coverImageUrl
                        // The type is matched by substring, so "video/mp4" maps to video and an
                        // empty or unrecognised type maps to image.
                        val mimeType = if (type.contains("video")) {
                          "video"
                        } else if (type.contains("audio")) {
                          "audio"
                        } else {
                          "image"
                        }
                        val adDescription = ad.inLine?.description ?: ""
                        val adPlacement = ad.placement
                        val playPercentage = ad.adPlayPercentage
                        val adTitle = ad.inLine?.adTitle ?: "Advertisement"
                        val clickThroughUrl = linear.videoClicks?.clickThrough
                        // AdInfo takes its values positionally in this order. An ad appears only
                        // when a show decision, a media URL and a parseable non-zero duration are
                        // all present.
                        adInfoSlow.value = AdInfo(
                          videoUrl,
                          mimeType,
                          adDescription,
                          mediaCover,
                          adPlacement,
                          totalSeconds,
                          playPercentage,
                          adTitle,
                          clickThroughUrl
                        )
                      }
                    } else {
                      adInfoSlow.value = null
                    }
                  }
                }
              } else {
                // Non-podcast tracks clear the section list, the pause time and any ad info.
                vm._sectionList.value = emptyList()
                vm._pauseTime.value = null
                adInfoSlow.value = null
              }

              // With no ui state yet, a new one is made from the track with true as its second
              // argument.
              vm._uiState.value = vm._uiState.value?.copy(track = track) ?: PlayerUiState(track, true)
            }
          }
          val player = vm.player
          val currentIndex = player.currentMediaItemIndex
          // -1 means no current item; an item whose local URI is missing or Uri.EMPTY is resolved
          // in a coroutine.
          if (currentIndex != -1) {
            val currentItem = player.currentTimeline.getWindow(currentIndex, Timeline.Window(), 0L).mediaItem
            val uri = currentItem.localConfiguration?.uri
            if (uri == null || uri == Uri.EMPTY) {
              vm.viewModelScope.launch { vm.resolveMediaItem(currentItem, currentIndex) }
            }
          }
          val nextIndex = player.nextMediaItemIndex
          // The following item, if any, is prepared ahead in its own coroutine on every
          // transition.
          if (nextIndex != -1) {
            vm.viewModelScope.launch { vm.prepareMediaItem(nextIndex) }
          }
        }
      }
    }
  }

  override fun onPlaybackSuppressionReasonChanged(value: Int) {}

  override fun onDeviceInfoChanged(value: DeviceInfo) {}

  override fun onSkipSilenceEnabledChanged(enabled: Boolean) {}

  override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    when (kind) {
      0 -> {
        val vm = target as MusicPlayerViewModel
        val speed = playbackParameters.speed
        if (vm._playbackSpeed.value != speed) vm._playbackSpeed.value = speed
      }
    }
  }

  @Deprecated("media3's")
  override fun onPlayerStateChanged(enabled: Boolean, value: Int) {}

  override fun onAvailableCommandsChanged(value: Player.Commands) {}

  override fun onVolumeChanged(value: Float) {}

  override fun onMetadata(value: Metadata) {}

  override fun onAudioSessionIdChanged(value: Int) {
    when (kind) {
      // Records the player's current item index each time the audio session id changes; the id
      // itself is not used.
      0 -> (target as MusicPlayerViewModel).let { it._currentIndex.value = it.player.currentMediaItemIndex }
    }
  }

  override fun onPlaybackStateChanged(playerState: Int) {
    when (kind) {
      0 -> {
        val vm = target as MusicPlayerViewModel
        when (playerState) {
          // 2, 3 and 4 are Player.STATE_BUFFERING, STATE_READY and STATE_ENDED.
          2 -> vm._uiState.value = vm._uiState.value?.copy(isLoading = true)
          3 -> {
            // Player.duration is C.TIME_UNSET, a negative value, while unknown, so it is stored as
            // 0.
            vm._durationMs.value = vm.player.duration.coerceAtLeast(0L)
            // Ready replaces the whole state with a new PlayerUiState of the track and false
            // instead of copying, and does nothing when there is no track.
            vm._uiState.value?.track?.also { vm._uiState.value = PlayerUiState(it, false) }
            vm._currentMediaId.value = null
          }
          4 -> {
            val ep = vm.player
            // At the end of the last item with repeat off, the current item is rewound to 0 and
            // left paused, and the stored position is reset to match.
            if (ep.repeatMode == Player.REPEAT_MODE_OFF) {
              val player = vm.player
              if (!player.hasNextMediaItem()) {
                player.seekTo(0L)
                player.playWhenReady = false
                vm._positionMs.value = 0L
              }
            }
          }
          else -> {}
        }
      }
      else -> {
        // For any other kind, buffering shows the placeholder and hides the play icon and video;
        // ready does the reverse; other states change nothing.
        val vh = target as VoiceChatViewHolder
        when (playerState) {
          2 -> {
            vh.binding.imgPlaceholder.visibility = View.VISIBLE
            val binding = vh.binding
            binding.imgPlay.visibility = View.INVISIBLE
            (binding.video as PlayerView).visibility = View.INVISIBLE
          }
          3 -> {
            vh.binding.imgPlaceholder.visibility = View.INVISIBLE
            val binding = vh.binding
            binding.imgPlay.visibility = View.VISIBLE
            (binding.video as PlayerView).visibility = View.VISIBLE
          }
          else -> {}
        }
      }
    }
  }

  override fun onAudioAttributesChanged(value: AudioAttributes) {}

  @Deprecated("media3's")
  override fun onLoadingChanged(enabled: Boolean) {}

  override fun onEvents(player: Player, value: Player.Events) {}

  override fun onPlaylistMetadataChanged(value: MediaMetadata) {}

  override fun onPlayerErrorChanged(value: PlaybackException?) {}
}
