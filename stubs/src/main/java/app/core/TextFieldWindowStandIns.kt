// Stand-ins for Compose internals that CoroutineLambda's cases 0, 1 and 5 reach under their R8 names (the served
// libraries keep them private or internal): the dialog and modal-sheet windows' parameter updates, a legacy text
// field's focus state and its IME options' keyboard type. Nothing in the build makes these; they hold only the
// called members.
package app.core

import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.DialogProperties

/** Compose's dialog window wrapper: takes the dialog's dismiss callback, properties and layout direction. */
interface Renderer {
    fun render(onDismissRequest: Function0<*>, properties: DialogProperties, layoutDirection: LayoutDirection)
}

/** material3's modal bottom sheet window wrapper: takes the sheet's dismiss callback, properties and direction. */
interface Controller {
    fun update(onDismissRequest: Function0<*>, properties: ContentState, layoutDirection: LayoutDirection)
}

/** A legacy text field's state as its stylus handwriting handler reads it: whether the field has focus. */
interface Guard {
    fun isReady(): Boolean
}

/** A text field's IME options as that handler reads them: the keyboard type's value. */
class InsetsState(@JvmField val type: Int)

/** Compose's keyboard type comparison (a packed value against one type's value: 7 Password, 8 NumberPassword). */
object Flags {
    @JvmStatic
    fun hasFlag(value: Int, flag: Int): Boolean = value == flag
}
