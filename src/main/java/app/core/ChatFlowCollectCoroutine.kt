package app.core

import kotlin.coroutines.Continuation
import unnamed.MultiActionLambda

/**
 * A draggable's drag, run through its state (ExecutionGate) at user input priority: each delta of the drag is dragged
 * by along the draggable's axis (MultiActionLambda 24).
 */
class ChatFlowCollectCoroutine(
    private val deltas: CollectStateContinuation,
    private val controller: AudioSeekController,
    completion: Continuation<*>?
) : suspend (DeltaConsumer) -> Unit {
    override suspend fun invoke(scope: DeltaConsumer) {
        deltas.invoke(MultiActionLambda(scope, 24, controller))
    }
}
