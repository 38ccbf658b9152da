package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/**
 * Compose's arrangements, under the names the composables read them by (spaces in dp).
 */
object AlignmentVertical {
    @JvmField val Top: Arrangement.Vertical = Arrangement.Top
    @JvmField val top: Arrangement.Vertical = Arrangement.Top
    @JvmField val columnArrangement: Arrangement.Vertical = Arrangement.Top
    @JvmField val COLUMN_ARRANGEMENT: Arrangement.Vertical = Arrangement.Top
    @JvmField val start: Arrangement.Horizontal = Arrangement.Start
    @JvmField val ROW_ARRANGEMENT: Arrangement.Horizontal = Arrangement.Start
    @JvmField val Center: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmField val CenterVertically: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmField val spaceEvenly: Arrangement.HorizontalOrVertical = Arrangement.SpaceEvenly

    @JvmStatic
    fun spacedBy(space: Number): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.toFloat().dp)

    /** A header row: its ends at the row's two sides. */
    @JvmField val headerArrangement: Arrangement.Horizontal = Arrangement.SpaceBetween

    /** Places the sizes one after another so the last ends at totalSize (reverseInput walks them from the last). */
    @JvmStatic
    fun arrangeLtr(totalSize: Int, sizes: IntArray, outPositions: IntArray, reverseInput: Boolean) {
        var current = totalSize - sizes.sum()
        for (index in if (reverseInput) sizes.indices.reversed() else sizes.indices) {
            outPositions[index] = current
            current += sizes[index]
        }
    }

    /** Places the sizes one after another from 0 (reverseInput walks them from the last). */
    @JvmStatic
    fun arrangeRtl(sizes: IntArray, outPositions: IntArray, reverseInput: Boolean) {
        var current = 0
        for (index in if (reverseInput) sizes.indices.reversed() else sizes.indices) {
            outPositions[index] = current
            current += sizes[index]
        }
    }
}
