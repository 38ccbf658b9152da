package app.core

import androidx.compose.runtime.Composable

/** The R8 grab-bag under the name the plans screen calls its spinner by. */
object JsonTypeAdapters {
    @Composable
    fun LoadingIndicator() = app.core.LoadingIndicator()

    /** A lazy list's empty item (ComposeSlots case 11). No file shows what it holds; it stays empty. */
    @JvmStatic
    @Composable
    fun EmptyState() = androidx.compose.foundation.layout.Box(androidx.compose.ui.Modifier)

    /** Guava's MoreObjects.toStringHelper, as the library copies' toString methods call it. */
    @JvmStatic
    fun toStringHelper(owner: Any): ToStringHelper = ToStringHelper(owner)
}
