package app.core

/**
 * Holds one cached offset per key, or a running sum of drag deltas, depending on which constructor
 * built it.
 */
class LineOffsetTracker {
    private var cache: Int
    private val bridge: Any
    private var accumulator = 0f

    constructor(cache: Int, bridge: DragFlingAnimation) {
        this.cache = cache
        this.bridge = bridge
    }

    constructor(measureStep: LayoutProvider) {
        bridge = measureStep
        // -1 matches no key for non-negative indices, so the first query always computes.
        cache = -1
    }

    /**
     * Resolves horizontal line offsets for measurement, caching the last resolved value so
     * repeated queries can skip recomputation.
     */
    fun computeOffset(
        lineIndex: Int,
        isStart: Boolean,
        targetHorizontal: Boolean,
        shouldCache: Boolean,
    ): Float {
        // Only the LayoutProvider constructor makes this cast succeed.
        val controller = bridge as LayoutProvider
        val isAtBoundary = if (isStart) {
            val line = UiHelpers.getBoundedLine(controller.layout, lineIndex, isStart)
            val lineStart = controller.layout.getLineStart(line)
            val lineEnd = controller.getLineEnd(line)
            lineIndex == lineStart || lineIndex == lineEnd
        } else false

        // Four slots per index. Example: index 5, horizontal, not at a boundary gives 5 * 4 + 1 =
        // 21.
        val cacheKey = lineIndex * 4 + if (targetHorizontal) {
            if (isAtBoundary) 0 else 1
        } else {
            if (isAtBoundary) 2 else 3
        }

        // If already calculated, return
        if (cache == cacheKey) {
            return accumulator
        }
        // If not, calculate and cache if preferred
        val calculatedResult = if (targetHorizontal) {
            controller.getPrimaryHorizontal(lineIndex, isStart)
        } else {
            controller.getSecondaryHorizontal(lineIndex, isStart)
        }

        // Without shouldCache, the previously cached key and value stay in place.
        if (shouldCache) {
            cache = cacheKey
            accumulator = calculatedResult
        }

        return calculatedResult
    }

    /**
     * Passes [delta] to the callback and adds the amount it returns to the accumulator.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun addDelta(delta: Float) {
        val consumed = (bridge as suspend (Float) -> Float)(delta)
        accumulator = accumulator + consumed
    }
}
