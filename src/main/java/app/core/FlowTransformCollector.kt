package app.core

/**
 * Builds a step that runs [transform] with the drag scope held by [state] for the given anchors.
 */
internal fun FlowTransition(
    transform: suspend (DragScope, DraggableAnchors) -> Unit,
    state: AnimatorValues
): suspend (DraggableAnchors) -> Unit = { anchors ->
    transform(state.dragScope as DragScope, anchors)
}
