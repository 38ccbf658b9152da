package app.core

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement as UiArrangement

/**
 * Compose's arrangements, under the names the composables call them by (spaces in dp).
 */
object Arrangement {
    @JvmField val Center: UiArrangement.HorizontalOrVertical = UiArrangement.Center
    @JvmField val SpaceBetween: UiArrangement.HorizontalOrVertical = UiArrangement.SpaceBetween
    @JvmField val End: UiArrangement.Horizontal = UiArrangement.End

    @JvmStatic
    fun spacedBy(space: Float): UiArrangement.HorizontalOrVertical = UiArrangement.spacedBy(space.dp)
}
