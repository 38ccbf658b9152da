package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.MeasurePolicy as UiMeasurePolicy
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ensureActive

// R8 names of Compose layout, shape, state and collection helpers that the player rows
// (MusicPlayerUtils) use; each hands on to the library.

/** A Row's measure policy, as the player rows keep it. */
interface RowMeasure : MeasurePolicyResult

/** A Column's measure policy, as the player rows keep it. */
interface ColumnMeasure : MeasurePolicyResult

/** Holds a foundation row or column measure policy and measures as it does. */
class LayoutMeasure(@JvmField val policy: UiMeasurePolicy) : RowMeasure, ColumnMeasure, UiMeasurePolicy by policy {
    override fun equals(other: Any?): Boolean = policy == (if (other is LayoutMeasure) other.policy else other)

    override fun hashCode(): Int = policy.hashCode()
}

object RowLayouts {
    @JvmStatic
    fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): RowMeasure =
        LayoutMeasure(RowLayoutFactory.rowMeasurePolicy(arrangement, alignment, composer, changed).policy)
}

object ColumnLayouts {
    @JvmStatic
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): ColumnMeasure =
        LayoutMeasure(ColumnLayout.columnMeasurePolicy(arrangement, alignment, composer, changed).policy)
}

/** A vertical alignment in a Row. */
class VerticalAlignment(alignment: Alignment.Vertical) : Alignment.Vertical by alignment

object Alignments {
    @JvmField val CENTER: Alignment = Alignment.Center
    @JvmField val IMAGE_ALIGNMENT: Alignment = Alignment.Center
    @JvmField val CENTER_VERTICALLY = VerticalAlignment(Alignment.CenterVertically)
    @JvmField val CENTER_HORIZONTALLY: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val START: Alignment.Horizontal = Alignment.Start
    @JvmField val TOP_START: Alignment = Alignment.TopStart
    @JvmField val TOP_END: Alignment = Alignment.TopEnd
    @JvmField val BOTTOM_CENTER: Alignment = Alignment.BottomCenter
}

/**
 * R8 merged the runtime's structural-equality policy with foundation's Start arrangement: this
 * compares state values with equals and arranges a row's children from the start.
 */
class SharedPolicy internal constructor(arrangement: Arrangement.Horizontal) :
    SnapshotMutationPolicy<Any?>, Arrangement.Horizontal by arrangement {
    override fun equivalent(a: Any?, b: Any?): Boolean = a == b

    companion object {
        @JvmField val STRUCTURAL_EQUALITY = SharedPolicy(Arrangement.Start)
    }
}

object Arrangements {
    @JvmField val START = SharedPolicy(Arrangement.Start)
    @JvmField val TOP: Arrangement.Vertical = Arrangement.Top
    @JvmField val ROW_START: Arrangement.Horizontal = Arrangement.Start
    @JvmField val ROW_END: Arrangement.Horizontal = Arrangement.End
    @JvmField val ROW_CENTER: Arrangement.Horizontal = Arrangement.Center
    @JvmField val COLUMN_TOP: Arrangement.Vertical = Arrangement.Top
}

/** The default background shape: a rectangle (RectangleShape). */
class CornerShape(@JvmField val kind: Int) : Shape by RectangleShape

object Clipping {
    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): Matcher2 = ModifierRef.of(modifier.clip(shape))
}

/** A remembered float state (the player's seek position while dragging). */
class FloatProperty(initial: Float) : MutableFloatState by mutableFloatStateOf(initial)

object ValueFactories {
    @JvmStatic
    fun mutableFloatStateOf(value: Float): FloatProperty = FloatProperty(value)

    /** mutableStateOf(value, policy), as the app's MutableValue. */
    @JvmStatic
    fun mutableValue(value: Any?, policy: SnapshotMutationPolicy<Any?>): MutableValue =
        StateRef.of(androidx.compose.runtime.mutableStateOf(value, policy))

    /** Color(argb), packed as Compose packs it. */
    @JvmStatic
    fun color(argb: Long): Long = androidx.compose.ui.graphics.Color(argb).value.toLong()

    /** Two ints packed in a long, the first in the high half (IntSize, IntOffset). */
    @JvmStatic
    fun packInts(first: Int, second: Int): Long = (first.toLong() shl 32) or (second.toLong() and 0xFFFFFFFFL)
}

object ContextChecks {
    @JvmStatic
    fun ensureActive(context: CoroutineContext) = context.ensureActive()
}
