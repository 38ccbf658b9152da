package app.core

/** A press taken back (Compose's PressInteraction.Cancel). */
class PlayEvent(@JvmField val press: RecordEvent) : UiEvent2, ChatEvent
