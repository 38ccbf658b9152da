/*
 * Sends true into the folder view model's flag channel once each time this runs.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

internal class FlagPublisher(private val viewModel: FolderViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.flagChannel.send(true)
    }

}
