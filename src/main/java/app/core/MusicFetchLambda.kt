/*
 * Fetches one track's download record from the server through the view model's music repository,
 * as a suspending function on a coroutine scope.
 */
package app.core

import com.ixnevia.zigap.model.music.MusicDownloaded
import com.ixnevia.zigap.model.music.MusicTrack
import com.ixnevia.zigap.ui.main.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/** TrackLoader's fetch: the picked track's download (its cdn link) from the server. */
class MusicFetchLambda(completion: kotlin.coroutines.Continuation<*>?, private val track: MusicTrack, private val viewModel: MainViewModel) :
    suspend (CoroutineScope) -> MusicDownloaded? {
    /**
     * first() suspends until the repository flow's single emission, a possibly null download, and
     * returns it.
     */
    override suspend fun invoke(scope: CoroutineScope): MusicDownloaded? =
        viewModel.musicRepository.getDownloadedTrack(track.id).first()
}
