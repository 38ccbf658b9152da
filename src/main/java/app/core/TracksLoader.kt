/*
 * Collects the tracks for one key and source into a list cache loader, which receives the source
 * id, the view model and every display field passed in.
 */
package app.core

import com.ixnevia.zigap.ui.main.MainViewModel
import unnamed.ListCacheLoader

internal suspend fun loadTracks(viewModel: MainViewModel, key: String, sourceId: Int, projectTitle: String?, projectId: SpacingSpec, seconds: SpacingSpec, year: SpacingSpec, albumTitle: SpacingSpec, genre: SpacingSpec, text: SpacingSpec) {
    viewModel.getTracks(key, sourceId).collect(
        ListCacheLoader(sourceId, viewModel, projectTitle, projectId, seconds, year, albumTitle, genre, text, 2)
    )
}
