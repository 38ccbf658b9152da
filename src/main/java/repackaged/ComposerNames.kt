package repackaged

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import app.core.ComposeNodeHelper
import app.core.NodeApplierSet

// The Compose runtime's composer, applier and layout-node setters under the names the Kotlin
// composables use.

typealias UiComposer = Composer

typealias UiComposerImpl = Composer

typealias NodeApplier = Applier<*>

object ComposerConstants {
    /** What rememberedValue answers while nothing is remembered. */
    @JvmField
    val empty: Any = Composer.Empty
}

object NodeSetters {
    @JvmField val create = NodeApplierSet.CONSTRUCTOR
    @JvmField val setMeasurePolicy = NodeApplierSet.SET_MEASURE_POLICY
    @JvmField val setLocals = NodeApplierSet.SET_RESOLVED_COMPOSITION_LOCALS
    @JvmField val setKeyHash = NodeApplierSet.SET_COMPOSITE_KEY_HASH
    @JvmField val setModifier = NodeApplierSet.SET_MODIFIER
}

object NodeUpdates {
    /** Updater.set: applies [setter] when the node is new or [value] changed. */
    @JvmStatic
    fun set(composer: Composer, setter: Function2<*, *, *>, value: Any?) = ComposeNodeHelper.set(composer, setter, value)

    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
