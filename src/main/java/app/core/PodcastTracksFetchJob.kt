/*
 * Emits Loading to the collector first, then runs the repository's podcast track fetch for the url
 * and page and forwards its results to the same collector. Any Exception thrown on the way is
 * passed to r.d with a tag and sent to the collector as a Failure.
 */
package app.core

import app.core.Bb0
import app.core.IY
import app.core.Jb0
import app.core.d02
import app.core.rb0
import com.ixnevia.zigap.ui.main.MainViewModel
import io.sentry.android.core.r

class PodcastTracksFetchJob(
    val page: Int,
    val viewModel: MainViewModel,
    val url: String
) {

    suspend fun invoke(collector: rb0) {
        collector.a(Loading)
        try {
            val musicRepository = viewModel.musicRepository
            val tracksFlow = d02.Z(Bb0(2, PodcastTracksBlock(musicRepository, url, page, null)), IY.b)
            Jb0(tracksFlow, CollectorBlock(collector, null, 4), 0).f(CollectorLambda(collector, 13))
        } catch (e: Exception) {
            r.d("PodcastDebug", "Exception in getPodcastTracks: " + e.message, e)
            collector.a(Failure(e))
        }
    }
}
