package app.core

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

/** Animates the sheet to its expanded state using the last drag velocity. */
@OptIn(ExperimentalMaterial3Api::class)
class ExpandedStateSuspend(
    private val sheetState: SheetState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the expand animation finishes; cancelling the scope interrupts it.
        sheetState.expand()
    }
}
