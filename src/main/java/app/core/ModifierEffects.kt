package app.core

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.unit.dp

/** Compose's drawing-effect modifiers for Java callers. */
object ModifierEffects {
    /** Modifier.blur(radius dp), edges clipped to the bounds (its default). */
    @JvmStatic
    fun blur(modifier: Modifier, radius: Float): UiModifier = ModifierRef.of(modifier.blur(radius.dp))
}
