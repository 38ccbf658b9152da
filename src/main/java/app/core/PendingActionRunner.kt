package app.core

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
class PendingActionRunner(
    private val source: SheetState,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? {
        // Hiding is left entirely to the sheet; nothing here is returned or caught.
        source.hide()
        return Unit
    }
}
