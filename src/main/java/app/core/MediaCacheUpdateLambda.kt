/*
 * Emits the cache key into the view model's _mediaCacheUpdated flow.
 */
package app.core

import com.ixnevia.zigap.ui.main.MainViewModel

internal suspend fun MediaCacheUpdateLambda(viewModel: MainViewModel, cacheKey: String) {
    viewModel._mediaCacheUpdated.emit(cacheKey)
}
