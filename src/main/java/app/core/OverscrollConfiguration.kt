/*
 * Holds overscroll settings: a glow color and a draw padding, each with a fixed default.
 */
package app.core

data class OverscrollConfiguration(
    val glowColor: ArgbColor = LazyFactory.color(4284900966L),
    val drawPadding: ColorScheme2 =
        androidx.compose.foundation.layout.a_2.a(
            0f,
            0f,
            3
        )
)
