/*
 * Its signature matches a flow catch handler: on any error it puts the saved list back into the
 * memory list state and then emits an error deletion event.
 */
package app.core

import com.ixnevia.zigap.model.memory.DeletionResult
import com.ixnevia.zigap.model.memory.MemoryData
import com.ixnevia.zigap.ui.memory.MemoryViewModel
import kotlinx.coroutines.flow.FlowCollector

/** Restores the previous memory list and reports the failure when deleting items fails. */
class MemoryDeleteFailureSuspend(
    private val viewModel: MemoryViewModel,
    private val previousList: UiState<MemoryData>,
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        // Reverting first means observers that react to the error event already find the restored
        // list.
        viewModel._memoryList.value = previousList
        viewModel._deletionEvent.emit(DeletionResult.Error("Failed to delete items. Please try again."))
    }
}
