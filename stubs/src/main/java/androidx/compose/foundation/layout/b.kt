// Stands in for the R8-renamed BoxScopeInstance of compose-foundation-layout that the app was built
// against: the box content's scope under its shrunk name, handed on to the real one (internal to
// the library, so it is looked up by name).
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.core.ModifierRef

@Suppress("ClassName")
class b private constructor(private val scope: BoxScope) {
    /** Modifier.align(alignment), inside a Box */
    fun a(modifier: Modifier, alignment: Alignment): ModifierRef = ModifierRef(with(scope) { modifier.align(alignment) })

    /** Modifier.matchParentSize(), inside a Box */
    fun b(): ModifierRef = ModifierRef(with(scope) { Modifier.matchParentSize() })

    companion object {
        /** BoxScopeInstance */
        @JvmField
        val a_4 = b(
            Class.forName("androidx.compose.foundation.layout.BoxScopeInstance").getField("INSTANCE").get(null) as BoxScope
        )
    }
}
