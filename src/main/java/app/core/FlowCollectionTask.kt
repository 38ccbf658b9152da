/*
 * Turns a read of the StateHolder, wrapped in SwitchLambda, into a flow through
 * SnapshotFlows.fromState. It collects that flow into a RetryFlow bound to the same holder. The
 * task ends only when FlowUtils.collectWithTransform returns, or when it resumes into label 1
 * after suspending.
 */
package app.core

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class FlowCollectionTask(
    @JvmField val holder: StateHolder,
    completion: Continuation2<*>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label = 0

    override fun create(completion: Continuation2<*>?, receiver: Any?): Continuation2<Unit> {
        return FlowCollectionTask(holder, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(completion as Continuation2<*>, scope) as FlowCollectionTask).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val transformed = SnapshotFlows.fromState(SwitchLambda(5, holder))
                val collector = RetryFlow(holder, null)
                // label is advanced first, so a resume skips building the flow and the collector
                // again.
                label = 1
                if (FlowUtils.collectWithTransform(transformed, collector, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> ResultChecks.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
