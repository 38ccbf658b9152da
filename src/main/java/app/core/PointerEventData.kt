package app.core

/** Compose's pointer event (its `changes`) under the name MiscUtils' gesture readers give it. */
typealias PointerEventData = androidx.compose.ui.input.pointer.PointerEvent
