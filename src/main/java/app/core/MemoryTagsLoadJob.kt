/*
 * Sets the tags list to Loading first, then collects the repository's tag flow. The upstream runs
 * on the IO dispatcher, each value becomes a Success state, and an upstream error becomes an
 * ErrorState instead.
 */
package app.core

import com.ixnevia.zigap.ui.memory.MemoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class MemoryTagsLoadJob(val viewModel: MemoryViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._tagsList.value = Loading
        val memoryRepository = viewModel.memoryRepository
        memoryRepository.loadTags().flowOn(Dispatchers.IO)
            .catch { viewModel._tagsList.value = ErrorState(it) }
            .collect { viewModel._tagsList.value = UiState.Success(it) }
    }
}
