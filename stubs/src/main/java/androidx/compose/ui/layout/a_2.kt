// Stands in for the R8-renamed OnRemeasuredModifierKt of compose-ui that the app was built against:
// e(modifier, block) is onSizeChanged, handed on to the real one (the size comes boxed).
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier

@Suppress("ClassName")
object a_2 {
    @JvmStatic
    fun e(modifier: Modifier, onSizeChanged: (Any?) -> Any?): Modifier = modifier.onSizeChanged { onSizeChanged(it) }
}
