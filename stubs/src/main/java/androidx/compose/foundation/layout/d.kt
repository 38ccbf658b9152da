// Stands in for the R8-renamed SizeKt of compose-foundation-layout that the app was built against:
// its size modifiers under their shrunk names, handed on to the real SizeKt (sizes in dp).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PROPERTY_TYPE")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Suppress("ClassName")
object d {
    /** fillMaxWidth() */
    @JvmField val a_4: FillElement = Modifier.fillMaxWidth() as FillElement

    /** fillMaxSize() */
    @JvmField val c: FillElement = Modifier.fillMaxSize() as FillElement

    /** height(dp) */
    @JvmStatic fun d(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** heightIn(min, max); a bit of mask leaves its bound unspecified. */
    @JvmStatic fun f(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
        modifier.heightIn(if (mask and 1 != 0) Dp.Unspecified else min.dp, if (mask and 2 != 0) Dp.Unspecified else max.dp)

    /** size(dp) */
    @JvmStatic fun i(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** width(dp) */
    @JvmStatic fun l(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    /** wrapContentHeight() */
    @JvmStatic fun n(modifier: Modifier): Modifier = modifier.wrapContentHeight()
}
