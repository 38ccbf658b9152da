package app.core

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** A layout node's modifier materializing and Updater.set, under the composables' names. */
object LayoutSupport {
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier): ModifierRef = ComposeNodeHelper.materialize(composer, modifier)

    /** Applies [setter] to the current node when the node is new or [value] changed. */
    @JvmStatic fun applyUpdate(composer: Composer, setter: Function2<*, *, *>, value: Any?) = ComposeNodeHelper.set(composer, setter, value)
}
