package app.core

internal suspend fun stateCollector(flingBehavior:Interpolator2,stateProvider:DraggableNode,autoDragHandler:suspend (DragHandler) -> Unit){
    // Assigned before the handler runs, so drags it starts use this fling behavior.
    stateProvider.flingBehavior = flingBehavior
    autoDragHandler(stateProvider.dragHandler)
}
