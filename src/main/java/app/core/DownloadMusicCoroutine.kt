/*
 * Resolves a player media item to its downloaded track and swaps it into the player's playlist.
 * The media ID is parsed as an integer track ID, and the first downloaded record supplies the CDN
 * link used as the new URI. The item at the given index is replaced before the player is prepared
 * again.
 */
package app.core

import android.net.Uri
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

import com.ixnevia.zigap.model.music.MusicDownloaded

suspend fun downloadMusicCoroutine(
    trackItem: MediaItem,
    musicPlayerViewModel: MusicPlayerViewModel,
    index: Int
) {
    try {
        val mediaId = trackItem.mediaId
        val id = Integer.parseInt(mediaId)
        val flow = musicPlayerViewModel.musicRepository.getDownloadedTrack(id)
        val musicDownloaded = FlowUtils.firstOrThrow(flow) as MusicDownloaded
        val builder = trackItem.buildUpon()
        val cdnLink = musicDownloaded.cdnLink
        builder.setUri(if (cdnLink == null) null else Uri.parse(cdnLink))
        val updatedItem = builder.build()
        musicPlayerViewModel.player.replaceMediaItem(
            index,
            updatedItem
        )
        musicPlayerViewModel.player.prepare()
    } catch (e: Exception) {
        // Rethrown so that coroutine cancellation is not reported as a download error.
        if (e is CancellationException) throw e
        // Any other failure is told on the view model's error events.
        musicPlayerViewModel.viewModelScope.launch {
            musicPlayerViewModel._errorEvents.emit("Download Error: ${e.message ?: "Unknown error"}")
        }
    }
}
