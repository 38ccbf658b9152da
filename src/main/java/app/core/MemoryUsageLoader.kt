package app.core

import com.ixnevia.zigap.ui.memory.MemoryViewModel
import kotlinx.coroutines.Dispatchers

class MemoryUsageLoader(private val viewModel: MemoryViewModel) {

    suspend fun load() {
        val currentState = viewModel._usedMemory.value
        // A refresh keeps an existing success value on screen; only a non-success state is
        // replaced by Loading.
        if (currentState !is SuccessState) {
            viewModel._usedMemory.value = Loading
        }

        val result = viewModel.memoryRepository.loadUsedMemory()
            .flowOn(Dispatchers.IO)
            .retryWhen(MemoryRetryHandler(viewModel, null, 2))

        result.collect(MemoryStateCollector(viewModel, 3))
    }
}
