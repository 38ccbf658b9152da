/*
 * Finds the box at the end of the current selection and hands it to runner.runAll.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class CursorPositionUpdater(
    private val runner: ParallelRunner,
    private val selectionState: SelectionState,
    private val positionCache: LayoutCache,
    private val layoutHolder: TextLayoutHolder,
    private val offsetMapper: OffsetMapper
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state = positionCache.layoutState
        val layoutInput = layoutHolder.layout
        val rangeEnd = TextRange.d(selectionState.range)
        val offset = offsetMapper.offsetOf(rangeEnd)

        // Inside the text it takes that character's box. At or past the end with a nonzero offset
        // it takes the previous character's box, so offset 5 in a 5-character text uses index 4.
        // Only offset 0 on empty text builds a 1-pixel-wide rect.
        val rect: Rect2 = if (offset < layoutInput.input.content.text.length) {
            layoutInput.getBoundingBox(offset)
        } else if (offset != 0) {
            layoutInput.getBoundingBox(offset - 1)
        } else {
            val widthPx = SizeMeasure.measure(
                state.style,
                state.density,
                state.fontResolver
            )
            // Only the low 32 bits of the measured value are kept, and they become the rect's
            // height.
            val heightPx = (widthPx and 0xFFFFFFFFL).toInt()
            Rect2(0f, 0f, 1f, heightPx.toFloat())
        }

        runner.runAll(rect)
    }
}
