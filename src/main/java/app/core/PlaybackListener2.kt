package app.core

import android.net.Uri
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.media3.ui.PlayerView
import com.ixnevia.zigap.model.ads.AdInfo
import com.ixnevia.zigap.model.music.PlayerUiState
import kotlinx.coroutines.launch

/**
 * The kind value picks the behaviour. With kind 0 the target must be a MusicPlayerViewModel; r
 * treats any other kind's target as a VoiceChatViewHolder, and the other handlers ignore it.
 */
class PlaybackListener2(val kind: Int, val target: Any) : Rg1 {
  override fun A(value: Int, enabled: Boolean) {}

  override fun B(value: Long) {}

  override fun C(value: EP?) {}

  override fun D(value: Long) {}

  override fun E(value: eY1?) {}

  override fun F() {}

  override fun G(enabled: Boolean) {}

  override fun H(items: List<*>?) {}

  override fun I(value: Int, enabled: Boolean) {}

  override fun J(value: FW1?, code: Int) {}

  override fun L(first: Sg1?, second: Sg1?, code: Int) {}

  override fun M(value: Long) {}

  override fun N(value: MQ0?) {}

  override fun Q(first: Int, second: Int) {}

  override fun S(value: YX1?) {}

  /**
   * loading follows isPlaying directly. Starting playback clears the stored progress and restarts
   * progress tracking; stopping it cancels tracking and reports a pause for podcasts.
   */
  override fun U(isPlaying: Boolean) {
    when (kind) {
      0 -> {
        val vm = target as MusicPlayerViewModel
        vm.loading.value = isPlaying
        if (isPlaying) vm.playbackProgress.value = null
        if (!isPlaying) {
          val mediaType = vm.uiState.value?.track?.mediaType
          if (mediaType == "PODCAST") {
            vm.viewModelScope.launch { vm.reportPodcastPause() }
          }
          vm.pendingJob?.cancel()
          vm.pendingJob = null
        } else {
          // The old job is cancelled before a new one is launched, so only one progress job runs
          // at a time.
          vm.pendingJob?.cancel()
          vm.pendingJob = null
          vm.pendingJob = vm.viewModelScope.launch { vm.trackPlaybackProgress() }
        }
      }
    }
  }

  override fun a(value: Int) {}

  override fun c(error: Eg1) {
    when (kind) {
      0 -> {
        val vm = target as MusicPlayerViewModel
        // After an error isPaused is set to false before the error is handled.
        vm.uiState.value = vm.uiState.value?.copy(isPaused = false)
        vm.viewModelScope.launch { vm.handlePlayerError(error) }
      }
    }
  }

  override fun d(value: o42?) {}

  override fun e(enabled: Boolean) {}

  /**
   * adPlayed is reset on every item change, whether or not the new item matches a track.
   */
  override fun f(reason: Int, mediaItem: HQ0?) {
    when (kind) {
      0 -> {
        val vm = target as MusicPlayerViewModel
        vm.adPlayed = false
        if (mediaItem != null) {
          val mediaId = mediaItem.a_4
          // A media id that is not an integer skips the track and ad handling; the current and
          // next items are still checked below.
          val id = mediaId.toIntOrNull()
          if (id != null) {
            val track = vm.displayList.value.firstOrNull { it.id == id }
            if (track != null) {
              val isPodcast = track.mediaType == "PODCAST"
              val adInfoSlow = vm.adInfo
              if (isPodcast) {
                if (AppPreferences.isEpisodeRefreshEnabled() == true) {
                  mediaId.toIntOrNull()?.let { podcastId ->
                    vm.viewModelScope.launch { vm.loadEpisodeDetail(podcastId) }
                  }
                }
                val podcastDetails = vm.episodeDetails.value.firstOrNull { it.id == id }
                val ad = podcastDetails?.advertisement?.ads?.firstOrNull()
                // Cleared first, so an ad from the previous episode is not kept when this episode
                // has none.
                adInfoSlow.value = null
                if (ad != null) {
                  val configInterval = ad.adDisplayInterval
                  // A default of -1 counts as "no saved interval", so the first non-negative
                  // interval seen is treated as a change and shows an ad.
                  val savedDisplayInterval = AppPreferences.prefs?.getInt("adDisplayInterval", -1) ?: -1
                  var totalPlays = AppPreferences.prefs?.getInt("episodeListenCount", 0) ?: 0
                  val shouldShowAd: Boolean

                  // An ad plays once every configInterval episodes; a changed interval restarts the count.
                  if (configInterval >= 0) {
                    if (configInterval != savedDisplayInterval) {
                      AppPreferences.setAdDisplayInterval(configInterval)
                      shouldShowAd = true
                      totalPlays = 0
                    } else if (configInterval != 0 && totalPlays <= configInterval) {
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

                  // The count only moves when the interval is positive; with 0 or a negative
                  // interval it stays at 0.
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
                        // "00:01:30" gives 90. A value with only two fields is read as hours and
                        // minutes, so "1:30" gives 5400.
                        totalSeconds = (parts.getOrNull(0) ?: 0) * 3600 +
                          (parts.getOrNull(1) ?: 0) * 60 +
                          (parts.getOrNull(2) ?: 0)
                      } catch (e: Exception) {
                        // A malformed duration leaves totalSeconds at 0, so no ad is shown.
                      }
                      // A zero length, including "00:00:00", also means no ad.
                      if (totalSeconds == 0) {
                        adInfoSlow.value = null
                      } else {
                        val videoUrl = mediaFile.url
                        val type = mediaFile.type ?: ""
                        val mediaCover = mediaFile.coverImageUrl
                        // A missing type, or one that mentions neither video nor audio, is treated
                        // as an image.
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
                // Tracks that are not podcasts drop sections, the pause time and any ad.
                vm.sectionList.value = emptyList()
                vm.pauseTime.value = null
                adInfoSlow.value = null
              }

              // If there is no UI state yet, a new one is built from the track.
              vm.uiState.value = vm.uiState.value?.copy(track = track) ?: PlayerUiState(track, true)
            }
          }
          val player = vm.player
          val currentIndex = player.p0()
          if (currentIndex != -1) {
            val currentItem = player.y0().n(currentIndex, player.a_4, 0L).c
            val uri = currentItem.b?.a_4
            // An item with no URI, or an empty one, is resolved in the background.
            if (uri == null || uri == Uri.EMPTY) {
              vm.viewModelScope.launch { vm.resolveMediaItem(currentItem, currentIndex) }
            }
          }
          // -1 is skipped; any other index is prepared ahead of time.
          val nextIndex = player.U0()
          if (nextIndex != -1) {
            vm.viewModelScope.launch { vm.prepareMediaItem(nextIndex) }
          }
        }
      }
    }
  }

  override fun g(value: Int) {}

  override fun i(value: oX?) {}

  override fun j(enabled: Boolean) {}

  override fun k(playbackParameters: Gg1) {
    when (kind) {
      0 -> {
        val vm = target as MusicPlayerViewModel
        val speed = playbackParameters.a_4
        if (vm.playbackSpeed.value != speed) vm.playbackSpeed.value = speed
      }
    }
  }

  override fun l(value: Int, enabled: Boolean) {}

  override fun m(value: Pg1?) {}

  override fun n(value: Float) {}

  override fun o(value: xV0?) {}

  override fun q(value: Int) {
    when (kind) {
      0 -> (target as MusicPlayerViewModel).currentIndex.value = value
    }
  }

  override fun r(playerState: Int) {
    when (kind) {
      0 -> {
        val vm = target as MusicPlayerViewModel
        when (playerState) {
          2 -> vm.uiState.value = vm.uiState.value?.copy(isPaused = true)
          3 -> {
            vm.durationMs.value = TimeUtils.normalizeDuration(vm.player.x0())
            // The state is rebuilt from the current track, so fields other than the track are
            // reset.
            vm.uiState.value?.track?.also { vm.uiState.value = PlayerUiState(it, false) }
            vm.currentMediaId.value = null
          }
          4 -> {
            val ep = vm.player
            ep.C1()
            // positionMs is reset to 0 only when both of these checks pass.
            if (ep.F == 0) {
              val player = vm.player
              if (!player.k0()) {
                player.X0(5, 0L)
                player.a0(false)
                vm.positionMs.value = 0L
              }
            }
          }
          else -> {}
        }
      }
      else -> {
        // This cast fails at runtime for any non-zero kind whose target is not a
        // VoiceChatViewHolder.
        val vh = target as VoiceChatViewHolder
        when (playerState) {
          2 -> {
            // The placeholder and the controls/player are toggled as a pair: state 2 shows only
            // the placeholder, and state 3 reverses that.
            vh.binding.placeholder.visibility = View.VISIBLE
            val binding = vh.binding
            binding.controls.visibility = View.INVISIBLE
            (binding.playerView as PlayerView).visibility = View.INVISIBLE
          }
          3 -> {
            vh.binding.placeholder.visibility = View.INVISIBLE
            val binding = vh.binding
            binding.controls.visibility = View.VISIBLE
            (binding.playerView as PlayerView).visibility = View.VISIBLE
          }
          else -> {}
        }
      }
    }
  }

  override fun s(value: Gh?) {}

  override fun t(enabled: Boolean) {}

  override fun u(value: Qg1?) {}

  override fun v(value: MQ0?) {}

  override fun w(value: Eg1?) {}
}
