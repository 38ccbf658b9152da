/*
 * Loads one track for playback. It raises the view model's loading flag and fetches the track
 * under a timeout. On success it emits the result together with queue; on a timeout, a null result
 * or an error it shows a toast. The flag is cleared afterwards in every case.
 */
package app.core

import com.ixnevia.zigap.model.music.MusicDownloaded
import com.ixnevia.zigap.model.music.MusicTrack
import com.ixnevia.zigap.model.music.PlaybackInfo
import com.ixnevia.zigap.model.music.UiEvent
import com.ixnevia.zigap.ui.main.MainViewModel
import io.sentry.android.core.r

class TrackLoader(private val viewModel: MainViewModel, private val queue: List<MusicTrack>, private val track: MusicTrack) {

    suspend fun load() {
        val f = viewModel
        f._isLoadingTrack.value = true
        try {
            try {
                // 17000L is in milliseconds, so the fetch gets 17 seconds; a timeout and a null
                // result both reach the toast branch.
                val res =
                    AnimatedContentComposable.withTimeoutOrNull(17000L, MusicFetchLambda(null, track, f)) as MusicDownloaded?

                if (res != null) {
                    f._playbackReadyState.emit(PlaybackInfo(res, queue))
                    // Returning here still runs the finally block, so the loading flag is reset on
                    // success too.
                    return
                } else {
                    f._uiEvents.emit(UiEvent.ShowToast("دریافت موسیقی با مشکل مواجه شد."))
                }
            } catch (e: Exception) {
                r.d("MainViewModel", "Failed to get track link", e)
                f._uiEvents.emit(UiEvent.ShowToast("دریافت موسیقی با مشکل مواجه شد."))
            }
        } finally {
            f._isLoadingTrack.value = false
        }
    }

}
