package app.core

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Slider
import androidx.compose.material.SliderColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/** material's Slider under the name ComposeContentLambda2's progress bar calls it by, its parameters in material's order. */
object PanelHelper {
    @JvmStatic
    @Composable
    fun slider(
        value: Float, onValueChange: (Float) -> Unit, modifier: Modifier?, enabled: Boolean,
        valueRange: ClosedFloatingPointRange<Float> = 0f..1f, steps: Int = 0, onValueChangeFinished: (() -> Unit)? = null,
        interactionSource: MutableInteractionSource? = null, colors: SliderColors,
    ) = Slider(
        value, onValueChange, modifier ?: Modifier, enabled, valueRange, steps, onValueChangeFinished,
        interactionSource ?: remember { MutableInteractionSource() }, colors,
    )
}

/** The progress bar's shared change callback: the bar shows a fixed position and drops the change. */
object SliderCallbacks {
    @JvmField
    val ON_VALUE_CHANGE: (Float) -> Unit = {}
}
