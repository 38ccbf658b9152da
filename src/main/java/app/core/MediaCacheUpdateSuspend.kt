/*
 * Subscribes to the view model's media cache update flow and hands every emission to a
 * MediaCacheCollector built from the cache key and the five mutable result states, so that
 * collector alone decides which state each update changes.
 */
package app.core

import androidx.compose.runtime.MutableState
import com.ixnevia.zigap.ui.main.MainViewModel
import kotlinx.coroutines.CoroutineScope

/** Collects media cache updates for the given cache key; never completes normally. */
class MediaCacheUpdateSuspend(
    private val viewModel: MainViewModel,
    private val cacheKey: String,
    private val res: MutableState<Any?>,
    private val artistRes: MutableState<Any?>,
    private val albumRes: MutableState<Any?>,
    private val thumbnailRes: MutableState<Any?>,
    private val savedRes: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getMediaCacheUpdated().collect(
            MediaCacheCollector(cacheKey, viewModel, res, artistRes, albumRes, thumbnailRes, savedRes)
        )
    }
}
