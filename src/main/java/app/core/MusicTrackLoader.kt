/*
 * Loads one page of tracks for the search text and emits that result once.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun MusicRepository.loadMusicTracks(page: Int, musicSearch: String, flowCollector: FlowCollector<Resource<BasePageResponse<MusicModel>>>) {
    val songs = tracks.api.loadPage(musicSearch, page)
    flowCollector.emit(songs)
}
