/*
 * Calls the view model's uplink for an account only when shouldSync is true and a channel exists,
 * inside a coroutineScope that suspends until its child coroutines finish.
 */
package app.core

import kotlinx.coroutines.coroutineScope

suspend fun SyncScope.syncState(
    viewModel: MainBridgeViewModel,
    accountId: Long
) {
    if (viewModel.shouldSync) {
        viewModel.channel?.let { channel ->
            coroutineScope {
                viewModel.uplink(this@syncState, accountId, channel)
            }
        }
    }
}
