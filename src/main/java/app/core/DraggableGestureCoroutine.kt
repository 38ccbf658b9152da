/*
 * Calls the drag start and end callbacks only when the drawer is open, with no empty handler.
 */
package app.core

private suspend fun SessionStore.collectDraggableGesture(
    isDrawerOpen: Boolean,
    onDragStart: () -> Unit,
    onDragEnd: () -> Unit,
) {
    filterWithDefaults(
        onStart = { if (isDrawerOpen) onDragStart() },
        onEmpty = null,
        onComplete = { if (isDrawerOpen) onDragEnd() }
    )
}
