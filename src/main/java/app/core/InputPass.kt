package app.core

/** The pass a pointer event is dispatched in (Compose's PointerEventPass). */
typealias InputPass = androidx.compose.ui.input.pointer.PointerEventPass
