package app.core

import android.app.Application
import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.ixnevia.zigap.model.ads.AdInfo
import com.ixnevia.zigap.model.music.MusicDownloaded
import com.ixnevia.zigap.model.music.MusicTrack
import com.ixnevia.zigap.model.music.PlaybackInfo
import com.ixnevia.zigap.model.music.PlayerUiState
import com.ixnevia.zigap.model.podcast.EpisodeDetail
import com.ixnevia.zigap.model.podcast.SectionList
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * ViewModel around the shared ExoPlayer. It exposes the playlist, current track, ad and podcast
 * pause state as flows for the UI.
 */
class MusicPlayerViewModel(
    private val savedMusicRepository: SavedMusicRepository,
    musicRository: MusicRepository,
    application: Application
) : ViewModel() {

    internal var adPlayed = false
    internal var pendingJob: Job? = null

    internal val musicRepository: MusicRepository = musicRository
    /**
     * This points at PlayerHolder.player, so every instance of this ViewModel controls the same
     * ExoPlayer.
     */
    internal val player: ExoPlayer

    init {
        // The player is shared and only built once
        if (PlayerHolder.player == null) {
            val audioOptions = AudioAttributes.Builder()
                .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                .setUsage(C.USAGE_MEDIA)
                .build()
            val creator = ExoPlayer.Builder(application.applicationContext)
            // Passing true lets the player request and release audio focus itself.
            creator.setAudioAttributes(audioOptions, true)
            // Playback pauses when audio becomes noisy, for example when headphones are unplugged.
            creator.setHandleAudioBecomingNoisy(true)
            // The player holds wake and Wi-Fi locks while playing, so streamed audio keeps going
            // with the screen off.
            creator.setWakeMode(C.WAKE_MODE_NETWORK)
            PlayerHolder.player = creator.build()
        }
        // This is non-null here because the block above assigns it whenever it is absent.
        this.player = PlayerHolder.player!!
    }

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    val playerEventFlow = MutableSharedFlow<PlayerEvent?>()

    /** Play requests (a track and its list), which CollectFlowContinuation plays through onPlaybackInfo. */
    val mediaIdEventFlow = MutableSharedFlow<com.ixnevia.zigap.model.music.PlaybackRequest>()

    /** Episode plays (the episode and its list), which playerStateCollectJob prepares. */
    val playbackEventFlow = MutableSharedFlow<Pair<EpisodeDetail, List<EpisodeDetail>>>()

    internal val _currentMediaId = MutableStateFlow<String?>(null)
    val currentMediaId: MutableStateFlow<String?> = _currentMediaId

    /** (episode id, seconds) pairs: where a podcast was paused, for the episode lists' listen progress. */
    private val _seekRequests = MutableSharedFlow<Pair<Int, Float>>()
    val seekRequests: SharedFlow<Pair<Int, Float>> = _seekRequests.asSharedFlow()

    private val _messages = MutableSharedFlow<String>()
    val messages: SharedFlow<String> = _messages.asSharedFlow()

    private val _displayList = MutableStateFlow<List<MusicTrack>>(emptyList())
    val displayList: StateFlow<List<MusicTrack>> = _displayList.asStateFlow()

    @JvmField
    internal val _episodeDetails = MutableStateFlow<List<EpisodeDetail>>(emptyList())

    internal val _uiState = MutableStateFlow<PlayerUiState?>(null)
    val uiState: MutableStateFlow<PlayerUiState?> = _uiState

    private val _trackEvents = MutableSharedFlow<Unit>()
    val trackEvents: SharedFlow<Unit> = _trackEvents.asSharedFlow()

    private val _navigationEvents = MutableSharedFlow<Unit>()
    val navigationEvents: SharedFlow<Unit> = _navigationEvents.asSharedFlow()

    internal val _positionMs = MutableStateFlow(0L)

    // Total duration of current episode in milliseconds
    internal val _durationMs = MutableStateFlow(0L)

    internal val _currentIndex = MutableStateFlow(0)
    val currentIndex: StateFlow<Int> = _currentIndex.asStateFlow()

    /** The episode whose summary was asked for (EpisodeSummaryLambda kind 0 sets it). */
    @JvmField
    val pendingAd = UpdatableStateFlow<EpisodeDetail?>(null)

    private val _adEvents = MutableSharedFlow<Unit>()
    val adEvents: SharedFlow<Unit> = _adEvents.asSharedFlow()

    private val _playbackSpeeds = listOf(1.0f, 1.5f, 2.0f, 2.5f, 3.0f, 0.5f)
    internal val _playbackSpeed = MutableStateFlow(1.0f)
    val playbackSpeed: StateFlow<Float> = _playbackSpeed.asStateFlow()

    internal val _pauseTime = MutableStateFlow<Double?>(null)
    val pauseTime: StateFlow<Double?> = _pauseTime.asStateFlow()

    @JvmField
    internal val _sectionList = MutableStateFlow<List<SectionList>>(emptyList())
    val sectionList: StateFlow<List<SectionList>> = _sectionList.asStateFlow()

    internal val _lastSeekPosition = MutableStateFlow(0L)
    val lastSeekPosition: StateFlow<Long> = _lastSeekPosition.asStateFlow()

    internal val _lastSavedPosition = MutableStateFlow(0L)
    val lastSavedPosition: StateFlow<Long> = _lastSavedPosition.asStateFlow()

    internal val _errorEvents = MutableSharedFlow<String>()
    val errorEvents: SharedFlow<String> = _errorEvents.asSharedFlow()

    // Episode id together with the requested pause time in seconds
    internal val _playbackProgress = MutableStateFlow<Pair<Int, Double>?>(null)
    val playbackProgress: StateFlow<Pair<Int, Double>?> = _playbackProgress.asStateFlow()

    internal val _showAd = MutableStateFlow(false)
    val showAd: StateFlow<Boolean> = _showAd.asStateFlow()

    /** Set while the player screen shows (EpisodeSummaryLambda kind 1, cleared by DeferredAction kind 10). */
    @JvmField
    val paused = UpdatableStateFlow(false)

    internal val _adInfo = MutableStateFlow<AdInfo?>(null)
    val adInfo: StateFlow<AdInfo?> = _adInfo.asStateFlow()

    private val playbackListener = PlaybackListener(this)

    init {
        player.addListener(playbackListener)

        // Polls the player once per second. maybeShowAd, seekTo and the pause-time save read these
        // values, so they can lag by up to a second.
        viewModelScope.launch {
            while (isActive) {
                val duration = player.duration
                // ExoPlayer reports C.TIME_UNSET, a negative value, until the duration is known.
                // Storing 0 makes the ad checks treat it as unknown.
                _durationMs.value = if (duration > 0) duration else 0L
                _positionMs.value = player.currentPosition

                // This loop only ever sets loading to true and never clears it.
                if (player.playbackState == Player.STATE_BUFFERING && !_isLoading.value) {
                    _isLoading.value = true
                }
                delay(1000L)
            }
        }

        viewModelScope.launch {
            // An index outside the display list leaves the previous media id in place.
            _currentIndex.collect { index ->
                val track = _displayList.value.getOrNull(index)
                if (track != null) {
                    _currentMediaId.value = track.id.toString()
                }
            }
        }

        viewModelScope.launch {
            // Clearing the UI state, as reset does, also hides any ad.
            _uiState.collect { state ->
                if (state == null) {
                    _showAd.value = false
                }
            }
        }
    }

    /**
     * The podcast pause save is launched before the state below is cleared. On the main thread,
     * viewModelScope's immediate dispatcher runs it up to its first suspension, so it reads the
     * track and position before they are reset.
     */
    fun reset() {
        val track = _uiState.value?.track
        val mediaType = track?.mediaType

        if (mediaType == "PODCAST") {
            viewModelScope.launch {
                pausePodcastTimeOnPause()
            }
        }

        _sectionList.value = emptyList()
        _pauseTime.value = null
        player.stop()
        if (player.isPlaying) {
            player.stop()
        }
        player.clearMediaItems()

        _uiState.value = null

        _isLoading.value = false

        _positionMs.value = 0L
        _durationMs.value = 0L

        _currentMediaId.value = null
    }

    fun pause() {
        player.pause()
    }

    /** Plays on what pause stopped (the chat's voices pause the player and resume it when they end). */
    fun resume() {
        player.play()
    }

    /** The player's playing flag, as the chat rows read it (state.isPlaying). */
    val state: PlayerFlags get() = PlayerFlags(loadingState)

    class PlayerFlags(@JvmField val isPlaying: StateFlow<Boolean>)

    /**
     * Either flags the ad for display or starts playback. When the ad is flagged, play is not
     * called here.
     */
    fun maybeShowAd() {
        val ad = _adInfo.value
        val duration = _durationMs.value
        val state = _uiState.value
        val isPodcast = state?.track?.mediaType == "PODCAST"
        val position = _positionMs.value

        // The ad plays once, only while playback is still before its placement point
        val shouldShowAd = ad != null && duration > 0L && isPodcast && (position <= duration * ad.placementPercentage / 100) && !adPlayed

        if (shouldShowAd) {
            adPlayed = true
            AnalyticsHolder.firebaseAnalytics?.logEvent("Ads_Podcast_Play", null)
            _showAd.value = true
        } else {
            player.play()
        }
    }

    /**
     * Loads the whole display list as the player's playlist and starts at the playable track. The
     * track id is parsed with toIntOrNull, so a non-numeric id matches no track. If the id is not
     * in the list, only the display list is replaced and nothing plays.
     */
    fun preparePlayer(playbackInfo: PlaybackInfo, seekPositionMs: Long) {
        _displayList.value = playbackInfo.fullDisplayList
        val currentTrackIndex =
            playbackInfo.fullDisplayList.indexOfFirst { it.id == playbackInfo.playableTrack.id.toIntOrNull() }
        if (currentTrackIndex == -1) {
            return
        }
        adPlayed = false
        val currentMusicTrack = playbackInfo.fullDisplayList[currentTrackIndex]

        adPlayed = false
        _uiState.value = PlayerUiState(currentMusicTrack, isLoading = true)

        _isLoading.value = false

        val mediaItems = playbackInfo.fullDisplayList.map { musicTrack ->

            val finalMetadata = MediaMetadata.Builder()
                .setTitle(musicTrack.name)
                .setArtist(musicTrack.artistName)
                .setDisplayTitle(musicTrack.name)
                .setArtworkUri(musicTrack.imageUrl?.let { it.toUri() })
                .setIsBrowsable(false)
                .setIsPlayable(true)
                .build()

            // Only the playable track gets its CDN link; other podcasts keep their own link
            val uri = if (musicTrack.id == playbackInfo.playableTrack.id.toInt()) {
                // A null cdnLink yields an item with no URI.
                playbackInfo.playableTrack.cdnLink?.let { it.toUri() }
            } else {
                if (musicTrack.mediaType == "PODCAST") {
                    val link = musicTrack.link
                    // Blank links still produce an item, using Uri.EMPTY, so player indexes keep
                    // matching display-list indexes.
                    if (link.isNullOrBlank()) Uri.EMPTY else musicTrack.link?.toUri()
                } else {
                    Uri.EMPTY
                }
            }

            MediaItem.Builder()
                .setMediaId(musicTrack.id.toString())
                .setUri(uri)
                .setMediaMetadata(finalMetadata)
                .build()
        }

        // Items map one-to-one to the display list, so currentTrackIndex is valid for both.
        // Playback starts at 0, and any offset is applied by SeekOnReadyListener.
        player.setMediaItems(mediaItems, currentTrackIndex, 0L)

        if (seekPositionMs > 0L) {
            player.addListener(SeekOnReadyListener(this, seekPositionMs))
        }

        player.playWhenReady = false
        player.prepare()

        maybeShowAd()

        // emit suspends, hence the coroutine. The index collector then updates currentMediaId.
        val currentPlayingIndex = player.currentMediaItemIndex
        if (currentPlayingIndex != -1) {
            viewModelScope.launch {
                _currentIndex.emit(currentPlayingIndex)
            }
        }
    }

    /**
     * For example, with a total of 600000 ms and 25% placement, seeking to 150000 ms or earlier
     * re-arms the ad.
     */
    fun seekTo(positionMs: Long) {
        val ad = _adInfo.value
        val totalDuration = _durationMs.value

        // Seeking back before the ad placement lets the ad play again
        if (ad != null && totalDuration > 0L && positionMs <= totalDuration * ad.placementPercentage / 100L) {
            adPlayed = false
        }

        player.seekTo(positionMs)
        // Set immediately so maybeShowAd sees the target position without waiting for the next
        // poll.
        _positionMs.value = positionMs
        _lastSeekPosition.value = positionMs
    }

    /**
     * An out-of-range index returns after clearing sections and pause time. Podcasts go through
     * preparePlayer with the whole list; other types play as a single item.
     */
    fun playTrack(index: Int) {

        _sectionList.value = emptyList()
        _pauseTime.value = null

        if (index < 0 || index >= _displayList.value.size) return

        val track = _displayList.value[index]
        val isPodcast = track.mediaType == "PODCAST"
        if (isPodcast) {
            val detail = _episodeDetails.value.firstOrNull { it.id == track.id }
            // The episode detail's fileUrl takes precedence over the track link.
            val playableUrl = detail?.fileUrl ?: track.link
            // Without a URL the track is marked not playing and no media is loaded.
            if (playableUrl.isNullOrBlank()) {
                _currentMediaId.value = null
                _uiState.value = _uiState.value?.copy(isLoading = false)
                viewModelScope.launch { onPlayableUrlBlocked() }
                return
            }
            _sectionList.value = detail?.sections ?: emptyList()
            val playbackInfo = PlaybackInfo(
                playableTrack = MusicDownloaded(
                    artistName = track.artistName,
                    cdnLink = playableUrl,
                    duration = track.duration,
                    id = track.id.toString(),
                    imageUrl = track.imageUrl.toString(),
                    link = playableUrl,
                    name = track.name,
                    totalTracks = track.totalTracks,
                    type = track.type.toString()
                ),
                fullDisplayList = _displayList.value
            )
            detail?.advertisement
            _currentMediaId.value = track.id.toString()
            _uiState.value = PlayerUiState(track, isLoading = true)
            _isLoading.value = false
            _positionMs.value = 0L
            // With duration reset to 0, maybeShowAd inside preparePlayer finds no duration and
            // starts playback directly.
            _durationMs.value = 0L

            // pausedTime is in seconds, so 12.5 becomes 12500 ms. A missing detail or pausedTime
            // starts at 0.
            val startPositionMs = detail?.pausedTime?.times(1000)?.toLong() ?: 0L
            preparePlayer(playbackInfo, startPositionMs)
            return
        }
        // Non-podcast tracks replace the playlist with one item, so player indexes no longer
        // follow the display list.
        player.stop()
        player.clearMediaItems()

        _currentMediaId.value = track.id.toString()
        _uiState.value = PlayerUiState(track, isLoading = true)
        _isLoading.value = false
        _positionMs.value = 0L
        _durationMs.value = 0L

        viewModelScope.launch { fetchTrackDetailsAndPlay(track) }
    }

    /**
     * A non-numeric id gives no current track, so the track is treated as non-podcast and podcast
     * state is cleared.
     */
    fun onPlaybackInfo(playbackInfo: PlaybackInfo) {

        val trackId = playbackInfo.playableTrack.id.toIntOrNull()
        val currentTrack = playbackInfo.fullDisplayList.firstOrNull { it.id == trackId }
        val isPodcast = currentTrack?.mediaType == "PODCAST"
        if (!isPodcast) {
            _sectionList.value = emptyList()
            _pauseTime.value = null
            _adInfo.value = null
        }
        _currentMediaId.value = playbackInfo.playableTrack.id
        preparePlayer(playbackInfo, 0L)
    }

    /** The wake word sheet's name for onPlaybackInfo. */
    fun setPlaybackInfo(playbackInfo: PlaybackInfo) = onPlaybackInfo(playbackInfo)

    fun onPodcastCompleted() {
        _showAd.value = false
        maybeShowAd()
        AnalyticsHolder.firebaseAnalytics?.logEvent("Ads_Podcast_CompletePlay", null)
    }

    /**
     * Updates both the current track and its display-list entry. An absent id, or an entry already
     * carrying the flag, leaves the list flow untouched.
     */
    private fun updateFavoriteInState(trackId: Int, isFavorite: Boolean) {
        val current = _uiState.value?.track
        if (current != null && current.id == trackId) {
            val updated = current.copy(isFavorite = isFavorite)
            _uiState.value = _uiState.value?.copy(track = updated)
        }

        val mutableList = _displayList.value.toMutableList()
        val index = mutableList.indexOfFirst { it.id == trackId }
        if (index != -1 && mutableList[index].isFavorite != isFavorite) {
            val updatedList = mutableList.toMutableList()
            updatedList[index] = updatedList[index].copy(isFavorite = isFavorite)
            _displayList.value = updatedList
        }
    }

    /**
     * Builds one item from track.link. Passing true to setMediaItem resets the start position to
     * 0.
     */
    private suspend fun fetchTrackDetailsAndPlay(track: MusicTrack) {
        val finalMetadata = MediaMetadata.Builder()
            .setTitle(track.name)
            .setArtist(track.artistName)
            .setArtworkUri(track.imageUrl?.toUri())
            .setIsPlayable(true)
            .build()

        val mediaItem = MediaItem.Builder()
            .setMediaId(track.id.toString())
            .setUri(track.link?.toUri())
            .setMediaMetadata(finalMetadata)
            .build()

        player.setMediaItem(mediaItem, true)
        player.prepare()
        player.playWhenReady = true
        _isLoading.value = false
    }

    /**
     * Only clears the paused flag, and only while a podcast is current.
     */
    private suspend fun onPlayableUrlBlocked() {
        val detail = _uiState.value
        val isPodcast = detail?.track?.mediaType == "PODCAST"
        if (!isPodcast) return
        paused.value = false
    }

    // Stores where the podcast was paused so playback can resume there later
    internal suspend fun pausePodcastTimeOnPause() {
        val detail = _uiState.value
        val track = detail?.track
        val isPodcast = track?.mediaType == "PODCAST"
        val time = _positionMs.value

        // Nothing is saved when no track is loaded or the track is not a podcast.
        if (track == null || !isPodcast) return

        // Sent in seconds, so 83500 ms becomes 83.5.
        val payload = PauseTime(time = time / 1000.0, mediaType = "PODCAST")
        try {
            // Failures are swallowed, so reset never fails because of this call.
            musicRepository.pausePodcastTime(track.id.toString(), payload)
        } catch (_: Exception) {
            // Ignore errors for pause time
        }
    }

    /**
     * Plays an episode from a pause time given in seconds. Re-selecting the loaded episode only
     * seeks.
     */
    fun playEpisode(
        episode: EpisodeDetail,
        episodes: ArrayList<MusicTrack>,
        allDetails: List<EpisodeDetail>,
        pauseTime: Double,
    ) {
        _playbackProgress.value = Pair(episode.id, pauseTime)

        // For example, 90.25 s becomes 90250 ms.
        val startMs = (1000 * pauseTime).toLong()

        val currentTrack = _uiState.value?.track
        val currentId = currentTrack?.id
        val newTrackId = episode.id

        _sectionList.value = episode.sections ?: emptyList()
        _pauseTime.value = pauseTime
        _episodeDetails.value = allDetails

        // Same episode already loaded: only seek instead of rebuilding the playlist
        if (currentId != null && currentId == newTrackId && player.playbackState != Player.STATE_IDLE) {
            seekTo(startMs)
            if (!player.isPlaying) {
                maybeShowAd()
            }

            return
        }

        _currentMediaId.value = episode.id.toString()

        val musicTrack = episode.toMusicTrack()
        val playableTrack = MusicDownloaded(
            artistName = musicTrack.artistName,
            cdnLink = musicTrack.link ?: "",
            duration = musicTrack.duration,
            id = musicTrack.id.toString(),
            imageUrl = musicTrack.imageUrl.toString(),
            link = musicTrack.link ?: "",
            name = musicTrack.name,
            totalTracks = musicTrack.totalTracks,
            type = musicTrack.type.toString()
        )
        val playbackInfo = PlaybackInfo(
            playableTrack = playableTrack,
            fullDisplayList = episodes
        )
        episode.advertisement
        preparePlayer(playbackInfo, startMs)
    }

    fun updateFavorite(trackId: Int, isFavorite: Boolean) {
        updateFavoriteInState(trackId, isFavorite)
    }

    fun toggleFavorite(
        track: MusicTrack,
        onBookmarkAdd: (MusicTrack) -> Unit,
        onBookmarkRemove: (MusicTrack) -> Unit
    ) {

        if (track.isFavorite) {
            onBookmarkRemove(track)
        } else {
            onBookmarkAdd(track)
        }
        // The new flag is the inverse of the passed-in track's flag, not of the stored state.
        updateFavoriteInState(track.id, !track.isFavorite)
    }

    fun getPlaybackProgressState(): StateFlow<Pair<Int, Double>?> {
        return playbackProgress
    }

    override fun onCleared() {
        player.removeListener(playbackListener)
        super.onCleared()
    }

    /**
     * Keeps the flows in step with the shared player: the current item and index, the loading
     * flag, the duration, the speed and errors; a podcast's pause time is saved when it stops.
     */
    private class PlaybackListener(private val viewModel: MusicPlayerViewModel) : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            with(viewModel) {
                _playing.value = isPlaying
                if (isPlaying) {
                    _isLoading.value = false
                    _playbackProgress.value = null
                } else if (_uiState.value?.track?.mediaType == "PODCAST" && player.playbackState != Player.STATE_IDLE
                    && player.playbackState != Player.STATE_BUFFERING) {
                    // A stop (reset) has stored the time itself, before it cleared the position; a seek
                    // buffers (the position the poll last read is the one left, not the one paused at).
                    viewModelScope.launch { pausePodcastTimeOnPause() }
                }
            }
        }

        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            with(viewModel) {
                adPlayed = false
                // An item without a link (a list's track other than the one picked) gets its download's,
                // and the next one ahead of time, as PlaybackListener2's kind 0 does.
                val index = player.currentMediaItemIndex
                val uri = mediaItem?.localConfiguration?.uri
                if (mediaItem != null && index != -1 && (uri == null || uri == Uri.EMPTY)) {
                    viewModelScope.launch { resolveMediaItem(mediaItem, index) }
                }
                val next = player.nextMediaItemIndex
                if (next != -1) viewModelScope.launch { prepareMediaItem(next) }
                val id = mediaItem?.mediaId?.toIntOrNull() ?: return
                val track = _displayList.value.firstOrNull { it.id == id } ?: return
                _uiState.value = _uiState.value?.copy(track = track) ?: PlayerUiState(track)
                _currentIndex.value = player.currentMediaItemIndex
            }
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            with(viewModel) {
                if (playbackState == Player.STATE_READY) {
                    _isLoading.value = false
                    // The player screen's spinner and seek slider follow the state's flag.
                    _uiState.value = _uiState.value?.copy(isLoading = false)
                    _durationMs.value = player.duration.coerceAtLeast(0L)
                }
            }
        }

        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
            viewModel._playbackSpeed.value = playbackParameters.speed
        }

        override fun onPlayerError(error: PlaybackException) {
            viewModel.viewModelScope.launch { viewModel._errorEvents.emit(error.message ?: error.errorCodeName) }
        }
    }

    /** errorEvents, as a player error's message is emitted into it (PlaybackErrorHandler). */
    internal val errorFlowEmitter = object : FlowCollector2 {
        override suspend fun emit(value: Any?) = _errorEvents.emit(value as String)
    }

    /** Refreshes an episode's file link from the server's track (getDownloadedTrack). */
    internal suspend fun loadEpisodeDetail(id: Int) {
        val link = runCatching { musicRepository.getDownloadedTrack(id).first()?.cdnLink }.getOrNull() ?: return
        _episodeDetails.value = _episodeDetails.value.map { if (it.id == id) it.copy(fileUrl = link) else it }
    }

    /** An item without a URI (a track of the list that is not playing) gets its download's link (DownloadMusicCoroutine). */
    internal suspend fun resolveMediaItem(item: MediaItem, index: Int) = downloadMusicCoroutine(item, this, index)

    /** The next item is resolved ahead of time when it has no URI. */
    internal suspend fun prepareMediaItem(index: Int) = resolveMediaUri(index)

    /** The list a chat row's track was picked from (the display list); playAt plays one of its tracks. */
    val playlist: MutableStateFlow<List<MusicTrack>> get() = _displayList

    /**
     * Plays the list's track at index within the whole list, as onPlaybackInfo loads it, so next,
     * previous and a track's end go on through the list; an episode goes through playTrack.
     */
    fun playAt(index: Int) {
        val track = _displayList.value.getOrNull(index) ?: return
        if (track.mediaType == "PODCAST") return playTrack(index)
        onPlaybackInfo(PlaybackInfo(MusicDownloaded(track.artistName, track.link ?: "", track.duration, track.id.toString(),
            track.imageUrl.toString(), track.link ?: "", track.name, track.totalTracks, track.type.toString()), _displayList.value))
    }

    internal val _playing = MutableStateFlow(player.isPlaying)

    /**
     * Whether the player is playing now (PlaybackListener keeps it); the chat's voices pause it
     * first and resume it after them.
     */
    @JvmField
    val loadingState: StateBuffer<Boolean> = StateBuffer(_playing)

    /** The same flag as Java's chat rows read it by its getter. */
    fun getLoadingState(): StateBuffer<Boolean> = loadingState

    /** The player screen's names: the list it shows, the position and duration in ms, and the loading flag. */
    val tracks: StateFlow<List<MusicTrack>> get() = displayList

    val position: StateFlow<Long> = _positionMs.asStateFlow()

    val duration: StateFlow<Long> = _durationMs.asStateFlow()

    val loading: MutableStateFlow<Boolean> get() = _isLoading

    /** The player screen collects a sleep timer; no control sets one, so it stays off (null). */
    val sleepTimer: StateFlow<Long?> = MutableStateFlow<Long?>(null).asStateFlow()

    /** Episode ids handed to the related-section auto-play (RelatedSectionCollector), one reader. */
    val toastEvents = Channel<Int>()

    val toastEventFlow: Flow<Int> = toastEvents.receiveAsFlow()
}
