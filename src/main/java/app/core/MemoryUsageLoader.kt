/*
 * Loads used-memory figures into the view model's holder: the repository flow runs on the IO
 * dispatcher with up to two retries, then each value becomes a success and a final failure becomes
 * an error state.
 */
package app.core

import com.ixnevia.zigap.ui.memory.MemoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retry

class MemoryUsageLoader(private val viewModel: MemoryViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val currentState = viewModel._usedMemory.value
        // Loading is skipped while a success is shown, so a refresh keeps the old figures visible.
        if (currentState !is SuccessState<*>) {
            viewModel._usedMemory.value = Loading
        }

        val result = viewModel.memoryRepository.loadUsedMemory()
            .flowOn(Dispatchers.IO)
            .retry(2)

        result.catch { viewModel._usedMemory.value = ErrorState(it) }
            .collect { viewModel._usedMemory.value = UiState.Success(it) }
    }
}
