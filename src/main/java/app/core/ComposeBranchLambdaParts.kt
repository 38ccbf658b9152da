package app.core

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/*
 * Names of `ComposeBranchLambda`'s branches 0 and 2: AnimatedContent's item scope, and a text field's cursor
 * (foundation's cursor modifier on the legacy text field state, whose classes Compose keeps internal).
 */

/** The scope AnimatedContent hands an item's content (branch 0). */
class ComposableFunctionSlot

/** The cursor's blink (foundation's CursorAnimationState): its alpha, shown and hidden every 500 ms. */
class TargetHolderCache {
    var cursorAlpha by mutableFloatStateOf(0f)
        private set

    /** Shows the cursor and blinks it until the coroutine is cancelled; it is hidden then. */
    suspend fun snapToVisibleAndAnimate() {
        try {
            while (true) {
                cursorAlpha = 1f
                delay(500)
                cursorAlpha = 0f
                delay(500)
            }
        } finally {
            cursorAlpha = 0f
        }
    }
}

/** A text field's state as the cursor reads it: whether it has focus, and its laid-out text. */
class FieldState {
    var focused by mutableStateOf(false)
    var layoutResult: TextLayoutResult? by mutableStateOf(null)

    fun hasFocus(): Boolean = focused
}

/** The cursor's effect (branch 2): blinks it while the text and selection stay the same. */
class RangeEffectLambda(private val state: TargetHolderCache, completion: Any?) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend { state.snapToVisibleAndAnimate() }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

/** Draws the field's content, then the cursor: a 2 dp line at the selection's start in the brush, at the blink's alpha. */
class DrawContentLambda(
    private val state: TargetHolderCache,
    private val mapping: OffsetMapping,
    private val value: TextFieldValue,
    private val field: FieldState,
    private val brush: Brush,
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        val alpha = state.cursorAlpha
        val layout = field.layoutResult ?: return
        if (alpha == 0f) return
        val offset = mapping.originalToTransformed(value.selection.start).coerceIn(0, layout.layoutInput.text.length)
        val rect = layout.getCursorRect(offset)
        val width = with(scope) { 2.dp.toPx() }
        val x = (rect.left + width / 2).coerceAtMost(scope.size.width - width / 2)
        scope.drawLine(brush, Offset(x, rect.top), Offset(x, rect.bottom), width, alpha = alpha)
    }
}
