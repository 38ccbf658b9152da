// compose-material's ModalBottomSheetLayout under its R8 name (a_2.a), the entry that the app calls: it
// hands on to the served ModalBottomSheetLayout, the colours packed as longs and the elevation in dp. Masked
// defaults: modifier, gestures on, the library's elevation, content and scrim colours.
@file:JvmName("a_2")

package androidx.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

@Composable
fun a(
    sheetContent: ComposableLambda, modifier: Modifier? = null, sheetState: ModalBottomSheetState, sheetGesturesEnabled: Boolean = true,
    sheetShape: Shape, sheetElevation: Float = ModalBottomSheetDefaults.Elevation.value, sheetBackgroundColor: Long,
    sheetContentColor: Long = contentColorFor(Color(sheetBackgroundColor.toULong())).value.toLong(),
    scrimColor: Long = ModalBottomSheetDefaults.scrimColor.value.toLong(), content: ComposableLambda,
) = ModalBottomSheetLayout(
    { sheetContent.invoke(this, currentComposer, 0) }, modifier ?: Modifier, sheetState, sheetGesturesEnabled, sheetShape,
    sheetElevation.dp, Color(sheetBackgroundColor.toULong()), Color(sheetContentColor.toULong()), Color(scrimColor.toULong()),
) { content.invoke(currentComposer, 0) }

/** The sheet's positional threshold in dp (beside the 125 dp velocity threshold that DimensionProvider converts too). */
@JvmField
val b_3: Float = 56f
