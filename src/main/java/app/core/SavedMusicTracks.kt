package app.core

import androidx.fragment.app.Fragment
import com.ixnevia.zigap.model.music.MusicTrack
import com.ixnevia.zigap.model.podcast.EpisodeDetail
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Plays a saved track, with the list it was picked from as the player's list. */
class PlayTrackTask(
    private val viewModel: MusicPlayerViewModel,
    private val track: MusicTrack,
    private val tracks: List<MusicTrack>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.playlist.value = tracks
        viewModel.playTrack(tracks.indexOfFirst { it.id == track.id })
    }
}

/** Plays a saved episode from where it was last paused (its stored pausedTime, in seconds). */
class PlayEpisodeTask(
    private val viewModel: MusicPlayerViewModel,
    private val episode: EpisodeDetail,
    private val episodes: List<EpisodeDetail>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.playEpisode(episode, ArrayList(episodes.map { it.toMusicTrack() }), episodes,
            episode.pausedTime?.toDouble() ?: 0.0)
    }
}

/** A screen's back button: the activity goes back as the system back key does. */
class BackPressAction(private val fragment: Fragment) : () -> Any? {
    @Suppress("DEPRECATION")
    override fun invoke(): Any? = fragment.requireActivity().onBackPressed()
}
