/*
 * Checks whether a track's audio URL responds over HTTP and stores the result in the view model's
 * playability map under the track id. The URL is the track link, or the downloaded track's CDN
 * link when the link is blank. A HEAD request comes first, and a 405, 403 or 501 reply leads to a
 * one-byte Range GET. A missing URL, a failing status or any exception records false. OkHttp's
 * execute blocks the calling thread, so the caller's dispatcher decides which thread waits.
 */
package app.core

import com.ixnevia.zigap.model.music.MusicDownloaded
import com.ixnevia.zigap.model.music.MusicTrack
import com.ixnevia.zigap.ui.main.MainViewModel
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import okhttp3.Request

suspend fun TrackPlayabilityCheck(
    track: MusicTrack,
    viewModel: MainViewModel
) {
    val isPlayable = try {
        var availableUrl = track.link

        if (availableUrl.isNullOrBlank()) {
            // Only the first emission of the download lookup is read; an empty flow or no download
            // leaves the URL null.
            val localTrack: MusicDownloaded? = viewModel.musicRepository.getDownloadedTrack(track.id).firstOrNull()
            availableUrl = localTrack?.cdnLink
        }

        if (!availableUrl.isNullOrBlank()) {
            // 1. Try HEAD request
            val headRequest = Request.Builder().url(availableUrl).method("HEAD", null).build()
            var response = viewModel.okHttpClient.newCall(headRequest).execute()
            var passed = response.isSuccessful

            // 2. Fallback to lightweight Range GET if HEAD is blocked (405/403/501)
            if (!passed && (response.code == 405 || response.code == 403 || response.code == 501)) {
                // The HEAD response is closed before the variable is reused for the Range request.
                response.close()
                val rangeRequest = Request.Builder()
                    .url(availableUrl)
                    .addHeader("Range", "bytes=0-0")
                    .get()
                    .build()

                response = viewModel.okHttpClient.newCall(rangeRequest).execute()
                // 206 Partial Content also counts as playable
                passed = response.isSuccessful || response.code == 206
            }

            // A failure is logged with the last response code, which is the Range GET's code
            // whenever the fallback ran.
            if (!passed) {
                io.sentry.android.core.r.c("PlayabilityCheck", "Track ${track.id} failed with HTTP code: ${response.code} for URL: $availableUrl")
            }
            response.close()
            passed
        } else {
            io.sentry.android.core.r.c("PlayabilityCheck", "Track ${track.id} has no valid URL.")
            false
        }
    } catch (e: Exception) {
        io.sentry.android.core.r.c("PlayabilityCheck", "Track ${track.id} threw an exception: ${e.message}")
        false
    }

    // Atomically update the StateFlow to ensure thread-safety during concurrent checks
    viewModel._trackPlayabilityStatus.update { currentMap ->
        currentMap + (track.id to isPlayable)
    }
}
