// Stands in for the R8-renamed SizeKt of compose-foundation-layout that the app was built against:
// its size modifiers under their shrunk names, handed on to the real SizeKt (sizes in dp).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import app.core.ModifierRef
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Suppress("ClassName")
object d {
    /** fillMaxWidth() */
    @JvmField val a_4: ModifierRef = ModifierRef(Modifier.fillMaxWidth())

    /** fillMaxSize() */
    @JvmField val c: ModifierRef = ModifierRef(Modifier.fillMaxSize())

    /** fillMaxWidth() of a modifier */
    @JvmStatic fun c(modifier: Modifier): ModifierRef = ModifierRef(modifier.fillMaxWidth())

    /** height(dp) */
    @JvmStatic fun d(modifier: Modifier, height: Float): ModifierRef = ModifierRef(modifier.height(height.dp))

    /** heightIn(min, max); a bit of mask leaves its bound unspecified. */
    @JvmStatic fun f(modifier: Modifier, min: Float, max: Float, mask: Int): ModifierRef =
        ModifierRef(modifier.heightIn(if (mask and 1 != 0) Dp.Unspecified else min.dp, if (mask and 2 != 0) Dp.Unspecified else max.dp))

    /** size(dp) */
    @JvmStatic fun i(modifier: Modifier, size: Float): ModifierRef = ModifierRef(modifier.size(size.dp))

    /** width(dp) */
    @JvmStatic fun l(modifier: Modifier?, width: Float): ModifierRef = ModifierRef((modifier ?: Modifier).width(width.dp))

    /** wrapContentHeight() */
    @JvmStatic fun n(modifier: Modifier): ModifierRef = ModifierRef(modifier.wrapContentHeight())
}
