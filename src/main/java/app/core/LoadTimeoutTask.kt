/*
 * Sets the holder's load state to Loading before any result can arrive. It then builds a profile
 * repository request flow, runs it on the background dispatcher through ChatMusicUi, wraps it with
 * retryFlow and FlowLambda, and collects it into ResponseHandler.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class LoadTimeoutTask(
    val holder: ProfileSettingsViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        holder.loadState.value = Loading

        val logicalFlow = FlowBuilder(2, RepositoryRequest(holder.profileRepository, null))
        val dispatchedFlow = ChatMusicUi.applyContext(logicalFlow, DispatcherProvider.background)
        val resilientFlow = ChatMusicUi.retryFlow(dispatchedFlow, 10L)

        val mappedFlow = RetryFlow(
            resilientFlow,
            FlowLambda(7, null, holder),
            0
        )

        mappedFlow.collect(ResponseHandler(holder, 7, 0))
    }
}
