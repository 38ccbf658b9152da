package app.core

/** A press at a point (Compose's PressInteraction.Press), as CaseContinuation's cases 8 and 9 get it. */
class RecordEvent(@JvmField val x: Float, @JvmField val y: Float) : UiEvent2, ChatEvent
