/*
 * Moves a panel's draggable state toward PanelPosition.Expanded, passing along the velocity
 * currently held in its velocityState. It is a one-step resumable task: label 0 makes the call,
 * and label 1 completes only after that call suspended and resumed.
 */
package app.core

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ExpandedAnimationTask(
    @JvmField val holder: PanelController,
    completion: Continuation2<*>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label = 0

    override fun create(completion: Continuation2<*>?, receiver: Any?): Continuation2<Unit> {
        return ExpandedAnimationTask(holder, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(completion as Continuation2<*>, scope) as ExpandedAnimationTask).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                // label is set before the call, so a resumption lands in the finishing branch.
                label = 1
                val state = PanelPosition.Expanded
                val draggable = holder.draggableState
                // The velocity is read once, when the task starts. Later changes to velocityState
                // do not reach this call.
                val velocity = (draggable.velocityState as FloatStateHolder).floatValue
                if (androidx.compose.material3.internal.a_2.b(draggable, state, velocity, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> ResultChecks.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
