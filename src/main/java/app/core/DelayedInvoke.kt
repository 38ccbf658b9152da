/*
 * Runs as a two-argument suspend lambda whose body is a state machine driven by label. invoke
 * builds a fresh copy through create, which stores the flow emitter in collector, and then starts
 * invokeSuspend. The body fetches the entry for id through repository.dataSource.api and emits the
 * fetched value to that emitter, suspending and resuming at either call.
 */
package app.core

/**
 * Suspend lambda that fetches the entry for [id] from the repository's data source and
 * emits the result to the collector it was created with.
 */
class DelayedInvoke(
    @JvmField val repository: Repository,
    @JvmField val id: Int,
    completion: CoroutineContinuation?
) : BaseSuspendLambda(2, completion), TwoArgFunction {
    @JvmField
    var label = 0

    @JvmField
    var collector: Any? = null

    /**
     * Each call yields a new instance, so one lambda can be started many times without sharing
     * label or collector.
     */
    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        val lambda = DelayedInvoke(repository, id, completion)
        lambda.collector = value
        return lambda
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        val emitter = value as FlowEmitter?
        return (create(completion as CoroutineContinuation?, emitter) as DelayedInvoke).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        var value = result
        val emitter: FlowEmitter
        // Label 0 is the fresh start, 1 resumes with the fetch result and 2 resumes after emit;
        // any other value means resume was called before invoke.
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(value)
                emitter = collector as FlowEmitter
                val dataSource = repository.dataSource
                collector = emitter
                label = 1
                value = dataSource.api.fetch(id, this)
                if (value === suspended) {
                    return suspended
                }
            }
            1 -> {
                emitter = collector as FlowEmitter
                ResultChecks.throwOnFailure(value)
            }
            2 -> {
                ResultChecks.throwOnFailure(value)
                return UnitValue.INSTANCE
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The emitter is held in a local from here on, so the field is cleared before the emit
        // step.
        collector = null
        label = 2
        if (emitter.emit(value, this) === suspended) {
            return suspended
        }
        return UnitValue.INSTANCE
    }
}
