/*
 * Bundles many small one-argument functions into one class chosen by an id: invoke switches on
 * that id to filter nodes, build pager or mutable state, convert offsets for animation, supply
 * zero values and a spring spec, configure JSON or focus, or look up a focus target. The companion
 * holds one shared instance for each id from 0 to 29, all with arity 1. Many ids ignore the
 * argument and return Unit, 0, true or a fixed value.
 */
package app.core

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.spring
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.animation.core.VisibilityThreshold
import kotlinx.serialization.json.JsonBuilder
import kotlin.jvm.internal.Lambda

class MappingFunction(arity: Int, private val id: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    /**
     * Casts inside a branch throw ClassCastException when the argument has the wrong type; id 29,
     * and any id outside 0 to 28, falls to the else branch.
     */
    override fun invoke(p1: Any?): Any? {
        when (id) {
            // Returns a Boolean, and a null argument also yields true because null is not an
            // ExcludedNode.
            0 -> return p1 !is ExcludedNode
            1 -> return Unit
            2 -> return Unit
            // The safe cast yields null instead of throwing for any other value.
            3 -> { return p1 as? MatchingNode }
            4 -> { return p1 }
            5 -> return Unit
            6 -> return Unit
            // Makes JSON decoding skip keys that have no matching property instead of failing.
            7 -> { val p = p1 as JsonBuilder; p.ignoreUnknownKeys = true; return Unit }
            // Expects an Int first and a Float second. Its third item is the page
            // count.
            8 -> { val p = p1 as List<*>; return PagerState(p[0] as Int, p[1] as Float) { p[2] as Int } }
            // Wraps the argument, which may be null, in a new MutableState.
            9 -> { val p = p1 ; return mutableStateOf(p) }
            10 -> return true
            11 -> return Unit
            // Ids 12 and 13 convert between Offset and AnimationVector2D in opposite directions.
            12 -> { return Offset.VectorConverter.convertToVector(p1 as Offset) }
            13 -> { return Offset.VectorConverter.convertFromVector(p1 as AnimationVector2D) }
            14 -> { return defaultAnimationSpec() }
            15 -> { return IntOffset(0, 0) }
            16 -> return 0
            17 -> { return IntOffset(0, 0) }
            18 -> return 0
            // The spring treats an IntOffset animation as settled once it is within the standard
            // IntOffset visibility threshold.
            19 -> { return spring(visibilityThreshold = IntOffset.VisibilityThreshold) }
            20 -> return Unit
            // A null argument yields the string "null".
            21 -> { return p1.toString() }
            22 -> return p1
            23 -> return Unit
            24 -> return Unit
            // Marks the focus target as unfocusable and then returns Unit, like the other
            // configuring ids.
            25 -> { val p = p1 as FocusProperties; p.canFocus = false; return Unit }
            26 -> return FocusRequester.Default
            27 -> return FocusRequester.Default
            28 -> { return findFocusTarget(p1 as FocusNode) }
            else -> {
                // Does the same lookup as id 28, and the cast fails for anything but a FocusNode.
                val p = p1 as FocusNode
                return findFocusTarget(p) // حالت پیش‌فرض برای idهای دیگر
            }
        }
    }

    companion object {
        val VARIANT_0 = MappingFunction(1, 0)
        val VARIANT_1 = MappingFunction(1, 1)
        val VARIANT_2 = MappingFunction(1, 2)
        val VARIANT_3 = MappingFunction(1, 3)
        val VARIANT_4 = MappingFunction(1, 4)
        val VARIANT_5 = MappingFunction(1, 5)
        val VARIANT_6 = MappingFunction(1, 6)
        val VARIANT_7 = MappingFunction(1, 7)
        val VARIANT_8 = MappingFunction(1, 8)
        val VARIANT_9 = MappingFunction(1, 9)
        val VARIANT_10 = MappingFunction(1, 10)
        val VARIANT_11 = MappingFunction(1, 11)
        val VARIANT_12 = MappingFunction(1, 12)
        val VARIANT_13 = MappingFunction(1, 13)
        val VARIANT_14 = MappingFunction(1, 14)
        val VARIANT_15 = MappingFunction(1, 15)
        val VARIANT_16 = MappingFunction(1, 16)
        val VARIANT_17 = MappingFunction(1, 17)
        val VARIANT_18 = MappingFunction(1, 18)
        val VARIANT_19 = MappingFunction(1, 19)
        val VARIANT_20 = MappingFunction(1, 20)
        val VARIANT_21 = MappingFunction(1, 21)
        val VARIANT_22 = MappingFunction(1, 22)
        val VARIANT_23 = MappingFunction(1, 23)
        val VARIANT_24 = MappingFunction(1, 24)
        val VARIANT_25 = MappingFunction(1, 25)
        val VARIANT_26 = MappingFunction(1, 26)
        val VARIANT_27 = MappingFunction(1, 27)
        val VARIANT_28 = MappingFunction(1, 28)
        val VARIANT_29 = MappingFunction(1, 29)
    }
}
