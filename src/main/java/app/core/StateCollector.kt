package app.core

internal suspend fun stateCollector(flingBehavior:Interpolator2,stateProvider:DraggableNode,autoDragHandler:suspend (DragHandler) -> Unit){
    // Assigned before the handler runs, so drags it starts use this fling behavior.
    stateProvider.flingBehavior = flingBehavior
    autoDragHandler(stateProvider.dragHandler)
}

/** The drag's scroll block: runs `stateCollector` in the scope the state scrolls in. */
class StateCollector(
    private val block: suspend (DragHandler) -> Unit,
    private val node: DraggableNode,
) : suspend (Interpolator2) -> Unit {
    override suspend fun invoke(scope: Interpolator2) = stateCollector(scope, node, block)
}
