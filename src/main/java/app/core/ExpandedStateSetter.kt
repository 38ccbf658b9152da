/*
 * Moves a SheetController to SheetPosition.Expanded, but only when the controller's current
 * anchors define that position. In this resumable task, label 0 checks and starts the move, and
 * label 1 finishes after setAnchorState suspended and resumed.
 */
package app.core

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ExpandedStateSetter(
    @JvmField val service: SheetController,
    completion: Continuation2<*>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label = 0

    override fun create(completion: Continuation2<*>?, receiver: Any?): Continuation2<Unit> {
        return ExpandedStateSetter(service, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(completion as Continuation2<*>, scope) as ExpandedStateSetter).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                label = 1
                val controller = service
                // Anchors are read once at the start. If Expanded is missing, the &&
                // short-circuits, setAnchorState is never called, and the task returns Unit at
                // once.
                val currentAnchors = controller.state.getAnchors()
                val target = SheetPosition.Expanded
                // Only animate when the expanded anchor exists
                if (currentAnchors.anchors.containsKey(target) &&
                    controller.setAnchorState(target, this) === COROUTINE_SUSPENDED
                ) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> ResultChecks.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
