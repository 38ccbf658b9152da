package app.core

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerType

/** The runtime's node updater and modifier materializing (ComposeNodeHelper), and pointer types, as MiscUtils names them. */
object ComposeSupport {
    @JvmStatic
    fun setNodeValue(composer: Composer, setter: Function2<*, *, *>, value: Any?) =
        @Suppress("UNCHECKED_CAST") ComposeNodeHelper.setNodeValue(composer, setter as Function2<Any?, Any?, Any?>, value)

    @JvmStatic
    fun materializeModifier(composer: Composer, modifier: Modifier): ModifierRef = ComposeNodeHelper.materialize(composer, modifier)

    /** The pointer's type is the one numbered other (1 touch, 2 mouse, 3 stylus, 4 eraser). */
    @JvmStatic
    fun typesMatch(type: PointerType, other: Int): Boolean = type == when (other) {
        1 -> PointerType.Touch
        2 -> PointerType.Mouse
        3 -> PointerType.Stylus
        4 -> PointerType.Eraser
        else -> PointerType.Unknown
    }
}
