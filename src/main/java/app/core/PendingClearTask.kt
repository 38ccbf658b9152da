package app.core

/** A drag that was let go, for the interaction source (Compose's DragInteraction.Stop of its start). */
class PendingClearTask(@JvmField val start: NoopTrait) : UiEvent2
