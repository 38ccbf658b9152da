/*
 * Fills the memory view model's list state for a tag: Loading first, then each emitted result as
 * Success, or the flow's error.
 */
package app.core

import com.ixnevia.zigap.ui.memory.MemoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/** The body of MemoryViewModel.getMemoryList: the remembered items of a tag (all when null). */
class MemoryListLoader(private val viewModel: MemoryViewModel, private val tag: String?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._memoryList.value = UiState.Loading
        // Fetching runs on IO; catch sees only upstream failures, not those thrown inside collect.
        viewModel.memoryRepository.loadMemories(tag)
            .flowOn(Dispatchers.IO)
            .catch { viewModel._memoryList.value = ErrorState(it) }
            .collect { viewModel._memoryList.value = UiState.Success(it) }
    }
}
