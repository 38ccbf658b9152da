package app.core

import androidx.compose.runtime.Applier

/** The applier that a layout node is emitted through (what Compose's ComposeNode checks for). */
typealias UiApplier = Applier<*>
