package app.core

/** A drag's cancel (Compose's DragCancelled), as a drag node's channel receives it. */
object PlaybackEvent
