// Stands in for the R8-renamed FocusableKt of compose-foundation that the app was built against:
// focusable(enabled, interactionSource), handed on to the real modifier.
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import app.core.ModifierRef

@Suppress("ClassName")
object f {
    /** Modifier.focusable(enabled, interactionSource) */
    @JvmStatic fun a(modifier: Modifier, enabled: Boolean, interactionSource: MutableInteractionSource?): ModifierRef =
        ModifierRef.of(modifier.focusable(enabled, interactionSource))
}
