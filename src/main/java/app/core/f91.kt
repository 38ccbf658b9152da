package app.core

/** R8's name of Compose foundation's Orientation. */
typealias f91 = androidx.compose.foundation.gestures.Orientation
