// Stands in for src/main/java/app/core/DragHandleDefaults.java, a renamed copy of material3's BottomSheetDefaults
// that stays left out: the same name, DragHandle handing on to the real one. The called forms mask the modifier,
// size and shape (the library's own); the colour is a packed long, masked too where the caller gives none.
package app.core

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object DragHandleDefaults {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun DragHandle(modifier: Modifier? = null, width: Float? = null, height: Float? = null, shape: Shape? = null, color: Long? = null) =
        if (color == null) BottomSheetDefaults.DragHandle(modifier ?: Modifier)
        else BottomSheetDefaults.DragHandle(modifier ?: Modifier, color = Color(color.toULong()))
}
