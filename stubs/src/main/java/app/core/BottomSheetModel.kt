// Stands in for compose-material's ModalBottomSheetState (the app's BottomSheetModel), which no registry here
// serves: whether the sheet of the stand-in ModalBottomSheetLayout (androidx.compose.material.a_2) is shown.
package app.core

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class BottomSheetModel(visible: Boolean) {
    var isVisible by mutableStateOf(visible)
}
