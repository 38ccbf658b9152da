package app.core

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
class SuspendCallContinuation(
    private val repository: SheetState,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (Any?) -> Any? {
    /**
     * Suspends until the sheet has moved to its partial height; failures reach the caller.
     */
    override suspend operator fun invoke(scope: Any?): Any? {
        repository.partialExpand()
        return Unit
    }
}
