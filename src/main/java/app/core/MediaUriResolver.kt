/*
 * Gives the player's media item at an index a URI when it lacks one: the item's numeric media id
 * finds the track in displayList, and the podcast link or the downloaded track's CDN link becomes
 * the item's new URI.
 */
package app.core

import android.net.Uri
import kotlinx.coroutines.flow.first

suspend fun MusicPlayerViewModel.resolveMediaUri(index: Int) {
    val exo = player
    val mediaItem = exo.getMediaItemAt(index)
    
    val uri = mediaItem.localConfiguration?.uri
    if (uri != null && uri != Uri.EMPTY) return 
    
    val mediaId = mediaItem.mediaId
    val trackId = mediaId.toIntOrNull() ?: return
    
    val track = displayList.value.find { it.id == trackId } ?: return
    
    val resolvedUri = try {
        if (track.mediaType == "PODCAST" && !track.link.isNullOrBlank()) {
            Uri.parse(track.link)
        } else {
            // A null download makes !! throw; the catch turns that into no replacement.
            val dl = musicRepository.getDownloadedTrack(trackId).first()!!
            Uri.parse(dl.cdnLink)
        }
    } catch (e: Exception) {
        null
    }

    try {
        if (resolvedUri != null) {
             val newItem = mediaItem.buildUpon().setUri(resolvedUri).build()
             exo.replaceMediaItem(index, newItem)
        }
    } catch (e: Exception) {
        // the item keeps its previous uri
    }
}
