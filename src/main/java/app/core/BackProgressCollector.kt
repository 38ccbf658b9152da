/*
 * Runs as a two-argument suspend lambda that reads the progress of a back gesture event, maps it
 * through the default progress interpolator and sends the result to a sink. The label field
 * records whether the send has already started. If the sink suspends, resuming this object lands
 * in the second branch, which only rethrows a failure and returns Unit.
 */
package app.core

import android.window.BackEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class BackProgressCollector(
    val sink: ProgressSink,
    val backEvent: BackEvent,
    continuation: Continuation<*>?
) : SuspendLambda(2, continuation), (Any?, Any?) -> Any? {

    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        BackProgressCollector(sink, backEvent, completion)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as BackProgressCollector).invokeSuspend(Unit)

    /**
     * Label 0 is the first entry and does the work. Label 1 is the re-entry after the sink resumes
     * this continuation. Any other label means resume was called before invoke.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val progress = backEvent.progress
                val interpolated = ProgressInterpolator.DEFAULT.interpolate(progress)
                // The label is set to 1 before the send, so a resume after suspension does not
                // interpolate and send a second time.
                label = 1
                if (sink.send(this, interpolated) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> ResultKt.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
