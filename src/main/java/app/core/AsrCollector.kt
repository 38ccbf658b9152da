/*
 * Collects the view model's command stream through a CaseContinuation tied to scope.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

suspend fun ChatViewModel.AsrCollector(scope: CoroutineScope) {
    commands.stream.collectWith(
        CaseContinuation(this, 9, scope),
    )
}
