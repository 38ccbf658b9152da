package app.core

import com.ixnevia.zigap.model.music.MusicDownloaded
import com.ixnevia.zigap.model.music.MusicTrack
import com.ixnevia.zigap.model.podcast.EpisodeDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The music and podcast repository (MusicRepository_Factory builds it as PodcastPauseTimeRepository,
 * which adds the pause-time sync): the tracks and podcasts of all chats, the playlist files and the
 * server's pause-time call.
 */
open class MusicRepository(private val musicApi: ApiMusicImpl, val fileStorage: FileManager) {

    val _allTracksFromAllChats = MutableStateFlow<List<MusicTrack>>(emptyList())
    val allTracksFromAllChats: StateFlow<List<MusicTrack>> = _allTracksFromAllChats.asStateFlow()

    val _allPodcastsFromAllChats = MutableStateFlow<List<EpisodeDetail>>(emptyList())
    val allPodcastsFromAllChats: StateFlow<List<EpisodeDetail>> = _allPodcastsFromAllChats.asStateFlow()

    /** Sends where the track was paused; the id is the episode's. */
    suspend fun pausePodcastTime(trackId: String, pauseTime: PauseTime) =
        musicApi.apiService.getPodcastPauseTime(trackId.toInt(), pauseTime.time.toFloat())

    suspend fun getTracks(url: String, page: Int) = musicApi.apiService.getTracks(url, page)

    /** A page of the albums at a chat answer's url (an answer's list of albums). */
    suspend fun getAlbums(url: String, page: Int) = musicApi.apiService.getAlbums(url, page)

    suspend fun getEpisodes(url: String, page: Int) = musicApi.apiService.getEpisodes(url, page)

    suspend fun getPodcasts(url: String, page: Int) = musicApi.apiService.getPodcasts(url, page)

    suspend fun getSummaryTts(chatId: Int) = musicApi.apiService.getSummaryTts(chatId)

    /** A track's download (its cdn link), asked for once per collection. */
    fun getDownloadedTrack(id: Int): Flow<MusicDownloaded?> = flow { emit(musicApi.apiService.getDownloadedTrack(id)) }
}
