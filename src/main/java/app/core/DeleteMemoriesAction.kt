/*
 * Sends one delete request for a batch of memory items through the view model's repository and
 * routes the outcome. Each emitted result goes to DeleteMemoryHandler, and an upstream failure
 * goes to MemoryDeleteFailureSuspend; both are given the state from before the local removal.
 */
package app.core

import com.ixnevia.zigap.model.memory.DeleteMemoryRequest
import com.ixnevia.zigap.model.memory.MemoryData
import com.ixnevia.zigap.model.memory.MemoryResponseItem
import com.ixnevia.zigap.ui.memory.MemoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class DeleteMemoriesAction(private val items: List<MemoryResponseItem>, private val viewModel: MemoryViewModel, private val previousState: UiState<MemoryData>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // flowOn moves only the repository flow's upstream work to IO, and catch only sees
        // upstream exceptions, so errors thrown inside DeleteMemoryHandler are not handled there.
        items
            .map { it.id.toInt() }
            .let { ids -> DeleteMemoryRequest(ids) }
            .let { request ->
                viewModel.memoryRepository.deleteMemories(request)
                    .flowOn(Dispatchers.IO)
                    // A failed request puts the list back as it was before the local removal.
                    .catch { @Suppress("UNCHECKED_CAST") MemoryDeleteFailureSuspend(viewModel, previousState).invoke(this as kotlinx.coroutines.flow.FlowCollector<Any?>, it) }
                    .collect(DeleteMemoryHandler(viewModel, previousState))
            }
    }
}
