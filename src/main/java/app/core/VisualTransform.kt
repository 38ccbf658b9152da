package app.core

/** Compose's VisualTransformation, as MiscUtils.transformText names it. */
typealias VisualTransform = androidx.compose.ui.text.input.VisualTransformation
