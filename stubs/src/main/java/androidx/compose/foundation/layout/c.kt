// Stands in for the R8-renamed BoxWithConstraints scope of compose-foundation-layout that the app was
// built against (the library keeps its BoxWithConstraintsScopeImpl internal): the constraints a
// BoxWithConstraints measures its content with, in the density of its measure scope.
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

@Suppress("ClassName")
class c(packed: Long, private val density: Density) : BoxWithConstraintsScope {
    override val constraints: Constraints = Constraints(packed)

    override val minWidth: Dp get() = with(density) { constraints.minWidth.toDp() }

    override val maxWidth: Dp
        get() = if (constraints.hasBoundedWidth) with(density) { constraints.maxWidth.toDp() } else Dp.Infinity

    override val minHeight: Dp get() = with(density) { constraints.minHeight.toDp() }

    override val maxHeight: Dp
        get() = if (constraints.hasBoundedHeight) with(density) { constraints.maxHeight.toDp() } else Dp.Infinity

    override fun Modifier.align(alignment: Alignment): Modifier = b.a_4.a(this, alignment)

    override fun Modifier.matchParentSize(): Modifier = then(b.a_4.b())
}
