package app.core

import android.net.Uri

import com.ixnevia.zigap.model.music.MusicDownloaded

suspend fun downloadMusicCoroutine(
    trackItem: TrackItem,
    musicPlayerViewModel: MusicPlayerViewModel,
    index: Int
) {
    try {
        val mediaId = trackItem.mediaId
        // A non-numeric media id throws here and goes to the catch block.
        val id = Integer.parseInt(mediaId)
        val flow = musicPlayerViewModel.musicRepository.getDownloaded(id)
        val musicDownloaded = FlowUtils.firstOrThrow(flow) as MusicDownloaded
        val builder = trackItem.buildUpon()
        val cdnLink = musicDownloaded.getCdnLink()
        // A missing CDN link leaves the rebuilt item with a null uri.
        builder.uri = if (cdnLink == null) null else Uri.parse(cdnLink)
        val updatedItem = builder.build()
        musicPlayerViewModel.player.replaceItem(
            index,
            updatedItem
        )
        // Prepared after the replacement so the player loads the updated item.
        musicPlayerViewModel.player.prepare()
    } catch (e: Exception) {
        // Any failure starts the failure coroutine in the view model's scope.
        val coroutineScope = ViewModelScopes.scopeOf(musicPlayerViewModel)
        val downloadFailureCoroutine = DownloadFailureCoroutine(musicPlayerViewModel, null)
        AppUtils.startCoroutine(
            coroutineScope,
            null,
            null,
            downloadFailureCoroutine,
            3
        )
    }
}
