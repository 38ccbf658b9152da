/*
 * One three-argument Compose function that does one of three jobs, chosen by branch and given the
 * four captured args, which each branch casts to its own types. Branch 0 is an animated-content
 * body: it remembers a DispatchFunction and passes it to Assert.disposableEffect, records the
 * scope's target size in the view model, then invokes the content lambda in arg3. Branch 1 copies
 * three ints into MutableIntStates and raises a boolean flag. Any other branch builds a Modifier
 * that draws with a brush only while the window and field are focused and the selection is
 * collapsed. Remembered slots are positional, so the order of rememberedValue calls in each branch
 * must stay fixed across recompositions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.AnimatedVisibilityScopeImpl
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/**
 * The args have no declared types; a caller must pass values that match the branch, or a cast
 * throws ClassCastException.
 */
class ComposeBranchLambda(
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val branch: Int
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?>, gi0 {

    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Starts at 1 and is cleared only in the modifier branch, when the brush is a solid
        // unspecified colour.
        var brushSpecified = 1
        val result: Any?

        when (branch) {
            0 -> {
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                // When bits 2 and 4 are both clear, the caller gave no change status for the
                // scope, so it is computed here: bit 8 chooses changedInstance over changed, and
                // the result adds 4 if the scope changed and 2 if not; for example, flags 0 with
                // an unchanged scope give dirty 2.
                val dirty = if ((changedFlags and 6) == 0) {
                    changedFlags or (if (if ((changedFlags and 8) == 0) composer.changed(scope) else composer.changedInstance(scope)) 4 else 2)
                } else {
                    changedFlags
                }
                // The body is skipped only when the masked bits equal 18 (bits 16 and 2 set, bit 1
                // clear) and the composer allows skipping; flags 16 with an unchanged scope give
                // dirty 18 and skip.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }

                val request = arg0 as SnapshotStateList<*>
                val selectedIndex = arg1
                val viewModel = arg2 as SseConnection
                val udAction = arg3

                // Cache DispatchFunction lambda with remember
                val dispatchChanged = composer.changed(request) or composer.changedInstance(selectedIndex)
                val dispatchChanged2 = dispatchChanged or composer.changedInstance(viewModel)
                var effect = composer.rememberedValue()
                if (dispatchChanged2 || effect === Composer.Empty) {
                    effect = DispatchFunction(request, selectedIndex, viewModel, 1)
                    composer.updateRememberedValue(effect)
                }
                @Suppress("UNCHECKED_CAST")
                Assert.disposableEffect(scope, effect as Function1<Any?, Any?>, composer)

                // Runs on every composition and overwrites the previous target size stored under
                // the same selectedIndex.
                viewModel.targetSizes.put(selectedIndex, (scope as AnimatedVisibilityScopeImpl).targetSize)

                // Remember the content scope
                val cachedResult = composer.rememberedValue()
                // The slot object is created on the first composition only and reused afterwards.
                val contentLambda = if (cachedResult === Composer.Empty) {
                    ComposableFunctionSlot().also { composer.updateRememberedValue(it) }
                } else cachedResult as ComposableFunctionSlot

                @Suppress("UNCHECKED_CAST")
                (udAction as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(contentLambda, selectedIndex, composer, 0)

                result = Unit
            }
            1 -> {
                // The three ints are written first and the flag in arg3 last, so the flag is set
                // only after all three indices are stored.
                val initialIndex = (p1 as Number).toInt()
                val finalVisibleItemIndex = (p2 as Number).toInt()
                val totalItemsCount = (p3 as Number).toInt()

                OnboardingScreensKt.fontMedium

                (arg0 as MutableIntState).intValue = initialIndex
                (arg1 as MutableIntState).intValue = finalVisibleItemIndex
                (arg2 as MutableIntState).intValue = totalItemsCount
                @Suppress("UNCHECKED_CAST")
                (arg3 as MutableState<Boolean>).value = true
                result = Unit
            }
            else -> {
                val scope = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // This outer group is closed at the end of the branch; the two inner groups use
                // different keys so the drawing path and the empty path never share slots.
                composer.startReplaceGroup(-84507373)

                // Cache TargetHolderCache with remember
                val rememberedState = run {
                    val cached = composer.rememberedValue()
                    if (cached === Composer.Empty) {
                        TargetHolderCache().also { composer.updateRememberedValue(it) }
                    } else cached
                } as TargetHolderCache

                val paintable = arg0 as Brush
                // A solid paintable with an unspecified colour turns off the draw modifier below.
                if (paintable is SolidColor && paintable.value == Color.Unspecified) {
                    brushSpecified = 0
                }

                // Each check only runs when the previous one passed
                var shouldDraw = composer.consume(LocalWindowInfo).isWindowFocused
                shouldDraw = shouldDraw && (arg1 as FieldState).hasFocus()
                shouldDraw = shouldDraw && (arg2 as TextFieldValue).selection.collapsed

                val modifierResult: Modifier
                // Drawing happens only when all three checks pass and the brush is specified; with
                // a focused window and field, a SolidColor(Red) brush and a caret at offset 4, it
                // draws, but a selection spanning 2..5 is not collapsed and yields a bare
                // Modifier.
                if (shouldDraw && brushSpecified != 0) {
                    val dataRow = arg1 as FieldState
                    val qCast = arg2 as TextFieldValue
                    composer.startReplaceGroup(808320157)
                    val range = qCast.selection
                    // The effect block is rebuilt only when the remembered holder instance
                    // changes; the annotated text and selection range are passed with it.
                    val holderChanged = composer.changedInstance(rememberedState)
                    var effect = composer.rememberedValue()
                    if (holderChanged || effect === Composer.Empty) {
                        effect = RangeEffectLambda(rememberedState, null)
                        composer.updateRememberedValue(effect)
                    }
                    @Suppress("UNCHECKED_CAST")
                    Assert.launchedEffect2(qCast.annotatedString, range, effect as Function2<Any?, Any?, Any?>, composer)

                    // Any change among the holder, offset mapping, text value, field state or
                    // brush rebuilds DrawContentLambda; or evaluates every check so each slot is
                    // read.
                    val drawChanged = composer.changedInstance(rememberedState) or
                        composer.changedInstance(arg3 as OffsetMapping) or
                        composer.changed(qCast) or
                        composer.changedInstance(dataRow) or
                        composer.changed(paintable)
                    var drawBlock = composer.rememberedValue()
                    if (drawChanged || drawBlock === Composer.Empty) {
                        drawBlock = DrawContentLambda(
                            rememberedState,
                            arg3 as OffsetMapping,
                            arg2 as TextFieldValue,
                            arg1 as FieldState,
                            arg0 as Brush
                        )
                        composer.updateRememberedValue(drawBlock)
                    }
                    @Suppress("UNCHECKED_CAST")
                    modifierResult = androidx.compose.ui.draw.a_2.c(scope, drawBlock as Function1<Any?, Any?>)
                    composer.endReplaceGroup()
                } else {
                    // This empty group keeps the group structure balanced on the path that does
                    // not draw.
                    composer.startReplaceGroup(809534830)
                    composer.endReplaceGroup()
                    // Returns the empty Modifier, not the incoming p1.
                    modifierResult = Modifier
                }
                composer.endReplaceGroup()
                result = modifierResult
            }
        }
        return result
    }
}
