// Stands in for R8-renamed focus modifiers of compose-ui that the app was built against:
// focusTarget and onFocusChanged, handed on to the real ones.
package androidx.compose.ui.focus

import androidx.compose.ui.Modifier
import app.core.ModifierRef

@Suppress("ClassName")
object a_2 {
    /** Modifier.focusTarget() */
    @JvmStatic fun a(modifier: Modifier): ModifierRef = ModifierRef.of(modifier.focusTarget())

    /** Modifier.onFocusChanged(onFocusChanged) */
    @JvmStatic fun b(modifier: Modifier, onFocusChanged: Function1<*, *>): ModifierRef =
        ModifierRef.of(modifier.onFocusChanged { state -> @Suppress("UNCHECKED_CAST") (onFocusChanged as Function1<Any?, Any?>).invoke(state) })
}
