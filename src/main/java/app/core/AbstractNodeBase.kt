package app.core

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints

/**
 * Compose's Modifier.Node for a layout node written in Java (SimpleGraphicsLayerModifier): Compose's measure, whose
 * Constraints Java cannot name, is handed to MeasuringNode's with the constraints packed as SizeSpec reads them, and
 * shouldAutoInvalidate to MeasuringNode's method.
 */
abstract class AbstractNodeBase : Modifier.Node(), LayoutModifierNode {
    override val shouldAutoInvalidate: Boolean
        get() = (this as MeasuringNode).shouldAutoInvalidate()

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult =
        (this@AbstractNodeBase as MeasuringNode).measure(this, measurable,
            MusicPlayerUtils.createConstraints(constraints.minWidth, constraints.maxWidth, constraints.minHeight, constraints.maxHeight))

    companion object {
        /** Measures with packed constraints. */
        @JvmStatic
        fun measure(measurable: Measurable, constraints: Long): Placeable = measurable.measure(
            Constraints(SizeSpec.minWidth(constraints), SizeSpec.maxWidth(constraints),
                SizeSpec.minHeight(constraints), SizeSpec.maxHeight(constraints)))
    }
}

/** A layout node's own members, as the Java node writes them (AbstractNodeBase calls them). */
interface MeasuringNode {
    fun measure(scope: MeasureScope, measurable: Measurable, constraints: Long): MeasureResult

    fun shouldAutoInvalidate(): Boolean

    fun minIntrinsicWidth(scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, height: Int): Int

    fun minIntrinsicHeight(scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, width: Int): Int

    fun maxIntrinsicWidth(scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, height: Int): Int

    fun maxIntrinsicHeight(scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, width: Int): Int
}
