package app.core

import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** material3's CardDefaults and colour scheme for Java callers (the chat's tag chips are cards). */
object MaterialHelpers {
    private val containerColors: @Composable (Long) -> CardColors = { CardDefaults.cardColors(containerColor = Color(it.toULong())) }

    private val defaultElevation: @Composable (Float) -> CardElevation = { CardDefaults.cardElevation(defaultElevation = it.dp) }

    private val outline: @Composable () -> Long = { MaterialTheme.colorScheme.outline.value.toLong() }

    /** cardColors(containerColor); the other colours take the theme's. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun chipColors(container: Long, composer: Composer): CardColors =
        (containerColors as Function3<Long, Composer, Int, CardColors>).invoke(container, composer, 0)

    /** cardElevation(defaultElevation dp); the pressed and other elevations (the defaults mask) take theirs. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun chipElevation(defaults: Int, elevation: Number, composer: Composer): CardElevation =
        (defaultElevation as Function3<Float, Composer, Int, CardElevation>).invoke(elevation.toFloat(), composer, 0)

    /** The theme's outline colour (MaterialTheme.colorScheme.outline), packed. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun outlineColor(composer: Composer): Long = (outline as Function2<Composer, Int, Long>).invoke(composer, 0)
}
