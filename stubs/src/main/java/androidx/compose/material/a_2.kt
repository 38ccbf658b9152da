// Stands in for compose-material's ModalBottomSheetLayout under its R8 name (a_2.a), which no registry here
// serves: the screen's content, and while the sheet is shown (BottomSheetModel.isVisible) a scrim over it and
// the sheet's column at the bottom, in its shape and background colour (colours packed). A tap on the scrim
// hides the sheet when gestures are enabled. Masked defaults: modifier, gestures on, no elevation, the
// content and scrim colours.
@file:JvmName("a_2")
@file:Suppress("UNUSED_PARAMETER")

package androidx.compose.material

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.core.BottomSheetModel

@Composable
fun a(
    sheetContent: ComposableLambda, modifier: Modifier? = null, sheetState: BottomSheetModel, sheetGesturesEnabled: Boolean = true,
    sheetShape: Shape, sheetElevation: Float = 0f, sheetBackgroundColor: Long, sheetContentColor: Long = 0L,
    scrimColor: Long = 0x52000000L shl 32, content: ComposableLambda,
) {
    Box(modifier ?: Modifier) {
        content.invoke(currentComposer, 0)
        if (sheetState.isVisible) {
            Box(
                Modifier.matchParentSize().background(Color(scrimColor.toULong()))
                    .clickable(null, null) { if (sheetGesturesEnabled) sheetState.isVisible = false }
            )
            Column(
                Modifier.align(Alignment.BottomCenter).fillMaxWidth().clip(sheetShape)
                    .background(Color(sheetBackgroundColor.toULong()))
            ) {
                sheetContent.invoke(this, currentComposer, 0)
            }
        }
    }
}
