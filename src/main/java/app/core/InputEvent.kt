package app.core

/** A pointer event as a drag node's input handler gets it (Compose's PointerEvent). */
typealias InputEvent = androidx.compose.ui.input.pointer.PointerEvent
