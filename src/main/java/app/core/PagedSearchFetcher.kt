/*
 * Cold flow: each collection runs one search call and emits its single result.
 */
package app.core

import kotlinx.coroutines.flow.flow

fun fetchSearch(
    musicRepository: MusicRepository, query: String, category: Int
) = flow {
    val result = musicRepository.apiMusicImpl.api.search(
        query,
        category
    )
    emit(result)
}
