package app.core

import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.unit.IntSize

/**
 * Compose's PointerInputModifierNode under the names a drag node overrides: the node's pointer events, with its size
 * packed as a long (width high, height low), its cancel and its view configuration change.
 */
interface InputHandler : PointerInputModifierNode {
    fun onInputEvent(event: InputEvent, pass: InputPass, bounds: Long)

    fun cancelInput()

    fun onConfigChange() {}

    fun sharesInputWithSiblings(): Boolean = false

    override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: IntSize) {
        onInputEvent(pointerEvent, pass, packSize(bounds))
    }

    override fun onCancelPointerInput() {
        cancelInput()
    }

    override fun onViewConfigurationChange() {
        onConfigChange()
    }

    override fun sharePointerInputWithSiblings(): Boolean = sharesInputWithSiblings()

    companion object {
        @JvmStatic
        fun packSize(size: IntSize): Long = (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)

        @JvmStatic
        fun unpackSize(bounds: Long): IntSize = IntSize((bounds shr 32).toInt(), bounds.toInt())
    }
}
