// Stands in for the R8-renamed PaddingKt of compose-foundation-layout that the app was built
// against: its padding modifiers and PaddingValues under their shrunk names, handed on to the real
// PaddingKt (in dp; the masked "$default" forms default to 0 dp, as padding does).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import app.core.ModifierRef
import androidx.compose.ui.unit.dp

@Suppress("ClassName", "UNUSED_PARAMETER")
object a_2 {
    /** PaddingValues(horizontal, vertical) */
    @JvmStatic fun a(horizontal: Float, vertical: Float, mask: Int): PaddingValues =
        PaddingValues(horizontal.dp, vertical.dp)

    /** PaddingValues(all) */
    @JvmStatic fun c(all: Float): PaddingValues = PaddingValues(all.dp)

    /** padding(all) */
    @JvmStatic fun j(modifier: Modifier, all: Float): ModifierRef = ModifierRef(modifier.padding(all.dp))

    /** padding(horizontal, vertical) */
    @JvmStatic fun k(modifier: Modifier, horizontal: Float, vertical: Float): ModifierRef =
        ModifierRef(modifier.padding(horizontal.dp, vertical.dp))

    /** padding(horizontal, vertical), masked form (mask 1: no horizontal padding) */
    @JvmStatic fun h(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): ModifierRef =
        ModifierRef(modifier.padding(if (mask and 1 != 0) 0.dp else horizontal.dp, vertical.dp))

    /** padding(horizontal, vertical), masked form */
    @JvmStatic fun l(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): ModifierRef =
        ModifierRef(modifier.padding(horizontal.dp, vertical.dp))

    /** padding(start, top, end, bottom) */
    @JvmStatic fun m(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): ModifierRef =
        ModifierRef(modifier.padding(start.dp, top.dp, end.dp, bottom.dp))

    /** padding(start, top, end, bottom), masked form */
    @JvmStatic fun n(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): ModifierRef =
        ModifierRef(modifier.padding(start.dp, top.dp, end.dp, bottom.dp))
}
