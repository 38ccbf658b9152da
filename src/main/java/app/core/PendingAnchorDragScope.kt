package app.core

/** The drag scope of an [AnchoredSwipeState] while a drag moves to its pending anchors. */
class PendingAnchorDragScope(@JvmField val state: AnchoredSwipeState)
