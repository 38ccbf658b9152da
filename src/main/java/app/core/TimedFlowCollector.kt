/*
 * Fetches records between startMillis and endMillis from the repository's dao and emits the result
 * into the flow collector passed in as the receiver. create stores that receiver in value.
 * invokeSuspend then moves through three states: 0 starts the fetch, 1 resumes with the fetched
 * data, and 2 resumes after the emit and ends.
 */
package app.core

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class TimedFlowCollector(
    @JvmField val service: ApplicationRepository,
    @JvmField val startMillis: Long,
    @JvmField val endMillis: Long,
    completion: Continuation2<*>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label = 0

    // The flow collector this block emits into
    @JvmField
    var value: Any? = null

    override fun create(completion: Continuation2<*>?, receiver: Any?): Continuation2<*> {
        val se = TimedFlowCollector(service, startMillis, endMillis, completion)
        se.value = receiver
        return se
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(completion as Continuation2<*>, scope) as TimedFlowCollector).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var data: Any? = result
        val collector: ValueCollector
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                collector = value as ValueCollector
                val repository = service.repository
                // The collector is kept in value so that state 1 can read it back after the fetch
                // suspends.
                value = collector
                label = 1
                // When the fetch does not suspend, data already holds its result, and execution
                // drops straight to the emit below.
                data = repository.dao.fetch(startMillis, endMillis, this)
                if (data === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> {
                collector = value as ValueCollector
                ResultChecks.throwOnFailure(result)
            }
            2 -> {
                ResultChecks.throwOnFailure(result)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // value is cleared before emitting because no later state needs the collector.
        this.value = null
        label = 2
        if (collector.emit(data, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        return Unit
    }
}
