/*
 * Fetches one album page for tagName from the view model and collects it into a ListCacheLoader,
 * which receives the page number, the tag id and every UI state holder passed in here.
 */
package app.core

import androidx.compose.runtime.MutableState
import com.ixnevia.zigap.ui.main.MainViewModel
import unnamed.ListCacheLoader

suspend fun AlbumLoadContinuation(viewModel: MainViewModel, tagName: String, page: Int, tagId: String, tagFlow: MutableState<UiState<*>?>, pageFlow: MutableState<UiState<*>?>, PageResponse: MutableState<Int>, memoryCount: MutableState<Int>, tagId2: MutableState<Boolean>, dummyVar: MutableState<String?>) {
    viewModel.getAlbum(tagName, page).collect(ListCacheLoader(page, viewModel, tagId, tagFlow, pageFlow, PageResponse, memoryCount, tagId2, dummyVar, 1))
}
