/*
 * Runs a GuardedBlock built from the callbacks within the given InputScope. If it is cancelled, it
 * cancels the view model's cursor with CancelledEvent.
 */
package app.core

import kotlinx.coroutines.CancellationException

// اجرای بلوک و مدیریت لغو آن
class RequestGuard(
    private val viewModel: PcTagInputViewModel,
    private val context: InputScope,
    private val action: suspend () -> Unit,
    private val handler: (StringBuilder) -> Unit,
    private val onSuccess: () -> Unit,
    private val onFailure: () -> Unit,
    private val callback: suspend () -> Unit
) {
    suspend fun guard(scope: TaskScope) {
        try {
            runWithContext(
                context,
                GuardedBlock(
                    onFailure,
                    viewModel.listener,
                    action,
                    callback,
                    onSuccess,
                    handler
                )
            )
        } catch (e: CancellationException) {
            viewModel.cursor?.cancel(CancelledEvent)

            // The CancellationException is rethrown only when isActive reports the scope as
            // inactive. Otherwise it is swallowed and guard returns normally.
            if (!isActive(scope))
                throw e
        }
    }
}
