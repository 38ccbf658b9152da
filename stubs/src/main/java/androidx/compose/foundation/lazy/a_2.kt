// Stands in for R8-renamed members of compose-foundation's lazy lists that the app was built
// against: a lazy item's parent-filling modifiers under their shrunk names, handed on to the real
// LazyItemScope (the "$default" forms: the whole of the parent).
package androidx.compose.foundation.lazy

import androidx.compose.ui.Modifier
import app.core.ModifierRef

@Suppress("ClassName")
object a_2 {
    /** Modifier.fillParentMaxSize() */
    @JvmStatic fun a(scope: LazyItemScope): ModifierRef = ModifierRef(with(scope) { Modifier.fillParentMaxSize() })

    /** Modifier.fillParentMaxWidth() */
    @JvmStatic fun b(scope: LazyItemScope): ModifierRef = ModifierRef(with(scope) { Modifier.fillParentMaxWidth() })
}
