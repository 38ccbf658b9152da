package app.core

import androidx.compose.ui.platform.isDebugInspectorInfoEnabled

/** Compose's debug-inspector switch (isDebugInspectorInfoEnabled) under the name the composables read it by. */
object InspectorFlags {
    @JvmStatic fun enabled(): Boolean = isDebugInspectorInfoEnabled
}
