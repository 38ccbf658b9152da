/*
 * Collects this album-result flow, passing each emission to an AlbumDataCollector that wraps the
 * receiver.
 */
package app.core

import kotlinx.coroutines.flow.Flow

suspend fun Flow<ResultState<List<MusicAlbumData>>>.MusicFetchCollector(
    onAlbumDataObtained: AlbumDataReceiver
) {
    this.collect(AlbumDataCollector(onAlbumDataObtained, 1))
}
