package app.core

/** A drag's start (Compose's DragStarted): the position it started at, packed (x high, y low float bits). */
class StartEvent(@JvmField val position: Long)
