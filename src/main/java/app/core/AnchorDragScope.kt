package app.core

/** The drag scope of an [AnchoredSwipeState] over its current anchors. */
class AnchorDragScope(@JvmField val state: AnchoredSwipeState)
