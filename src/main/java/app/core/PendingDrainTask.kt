package app.core

/** A drag that ended without a fling, for the interaction source (Compose's DragInteraction.Cancel of its start). */
class PendingDrainTask(@JvmField val start: NoopTrait) : UiEvent2
