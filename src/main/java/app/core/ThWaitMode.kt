package app.core

/** Compose's pointer-event pass under the name MiscUtils' gesture readers give it (`ThWaitMode.Main`). */
typealias ThWaitMode = androidx.compose.ui.input.pointer.PointerEventPass
