package app.core

import androidx.compose.runtime.Composable

/** The R8 grab-bag under the name the plans screen calls its spinner by. */
object JsonTypeAdapters {
    @Composable
    fun LoadingIndicator() = app.core.LoadingIndicator()
}
