// Stands in for the R8-renamed helper of compose-foundation's lazy item scope that the app was built
// against: a list item's fillParentMaxSize() and fillParentMaxWidth() under their shrunk names, handed on to
// the real LazyItemScope.
package androidx.compose.foundation.lazy

import androidx.compose.ui.Modifier
import app.core.ModifierRef

@Suppress("ClassName")
object a_2 {
    /** Modifier.fillParentMaxSize() of the item's scope */
    @JvmStatic fun a(scope: LazyItemScope): ModifierRef = ModifierRef(with(scope) { Modifier.fillParentMaxSize() })

    /** Modifier.fillParentMaxWidth() of the item's scope */
    @JvmStatic fun b(scope: LazyItemScope): ModifierRef = ModifierRef(with(scope) { Modifier.fillParentMaxWidth() })
}
