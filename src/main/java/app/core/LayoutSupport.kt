package app.core

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.InspectableModifier
import androidx.compose.ui.platform.InspectorInfo

/** A layout node's modifier materializing and Updater.set, under the composables' names. */
object LayoutSupport {
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier): ModifierRef = ComposeNodeHelper.materialize(composer, modifier)

    /** Applies [setter] to the current node when the node is new or [value] changed. */
    @JvmStatic fun applyUpdate(composer: Composer, setter: Function2<*, *, *>, value: Any?) = ComposeNodeHelper.set(composer, setter, value)

    /** Adds a debug inspector entry (Compose's InspectableModifier) recorded by [info] to [modifier]. */
    @JvmStatic fun inspect(modifier: ModifierRef, info: (InspectorInfo) -> Unit): UiModifier =
        ModifierRef(modifier.then(InspectableModifier(info)))
}
