/*
 * Marks the contact view model's syncState as Loading and then collects an application load from
 * the repository. The load passes through SyncFlowOperator into SplashCallback. The load block
 * runs on the IO dispatcher and is wrapped by FlowUtils.timeout with a limit of 10. label 0 starts
 * the work, and label 1 finishes it after the collect suspended and resumed.
 */
package app.core

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class DelayedStateUpdate(
    @JvmField val contactViewModel: ContactViewModel2,
    completion: Continuation2<*>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label = 0

    override fun create(completion: Continuation2<*>?, receiver: Any?): Continuation2<*> {
        return DelayedStateUpdate(contactViewModel, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(completion as Continuation2<*>, scope) as DelayedStateUpdate).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                // Set before collecting, so observers see Loading while the load is in flight.
                contactViewModel.syncState.value = Loading
                val repository = contactViewModel.applicationRepository
                val source = FlowUtils.timeout(
                    FlowUtils.flowOn(BlockFlow(2, ApplicationLoadBlock(repository, null)), CoroutineDispatchers.IO),
                    10L
                )
                val operated = TransformedFlow(source, SyncFlowOperator(contactViewModel, null, 0), 0)
                val callback = SplashCallback(contactViewModel, 0)
                label = 1
                if (operated.collect(callback, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> ResultChecks.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
