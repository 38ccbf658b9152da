package app.core

import com.ixnevia.zigap.model.memory.DeleteMemoryRequest
import com.ixnevia.zigap.model.memory.MemoryResponseItem
import com.ixnevia.zigap.ui.memory.MemoryViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

class DeleteMemoriesAction(private val items: List<MemoryResponseItem>, private val viewModel: MemoryViewModel, private val onDone: () -> Unit) {
    suspend fun run() {
        items
            .map { it.id.toInt() }
            .let { ids -> DeleteMemoryRequest(ids) }
            .let { request ->
                viewModel.memoryRepository.deleteMemories(request)
                    .flowOn(Dispatchers.IO).onCompletion {
                        // onCompletion runs whether the flow finishes, fails or is cancelled, so
                        // onDone reaches onDeleteCompleted in every case.
                        viewModel.onDeleteCompleted(onDone)
                    }
                    .collect(MemoryDeleteHandler(viewModel, onDone))
            }
    }
}
