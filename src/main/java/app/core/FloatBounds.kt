package app.core

/** Compose's float Rect (left, top, right, bottom), as MiscUtils' rectangle conversions name it. */
typealias FloatBounds = androidx.compose.ui.geometry.Rect
