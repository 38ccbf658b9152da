/*
 * Runs as a suspend lambda that loads a range from the contact repository for the profile settings
 * view model. It marks the view model as loading and builds a flow from RangeDataLoader with
 * order, maxCount and option. It then moves that flow to the background dispatcher, wraps it in a
 * RetryFlow and collects it into a ProfileResultCollector. The coroutine stays suspended for the
 * whole collection and finishes with Unit when collection ends.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class VoiceLoadCoroutine(
    val viewModel: ProfileSettingsViewModel,
    val order: Int,
    val maxCount: Int,
    val option: Int,
    continuation: Continuation<*>?
) : SuspendLambda(2, continuation), (Any?, Any?) -> Any? {

    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        VoiceLoadCoroutine(viewModel, order, maxCount, option, completion)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as VoiceLoadCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val settingsViewModel = viewModel
                // Loading is set before any flow is built, so the state changes before the first
                // value is loaded.
                settingsViewModel.isLoading.setValue(LoadState.Loading)

                val repo = settingsViewModel.contactRepository

                val dataFlow = LambdaFlow(2, RangeDataLoader(repo, order, maxCount, option, null))

                // flowOn moves only the upstream loader to the background dispatcher, while the
                // collector below runs in the collecting coroutine's context.
                val ioFlow = FlowUtils.flowOn(dataFlow, DispatcherProvider.background)

                val retryFlow = RetryFlow(ioFlow, FlowLambda(5, null, settingsViewModel), 0)

                val collector = ProfileResultCollector(settingsViewModel, 5, 0.toByte())

                // The label is set to 1 before collecting, so a resume after collection ends only
                // rethrows a failure and does not rebuild the flow.
                label = 1
                if (retryFlow.collect(collector, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> ResultKt.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
