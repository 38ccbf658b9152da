package app.core

/** A press let go (Compose's PressInteraction.Release). */
class StopEvent(@JvmField val press: RecordEvent) : UiEvent2, ChatEvent
