package app.core

import androidx.compose.ui.input.pointer.PointerInputScope

/** The pointer input block of MiscUtils.pointerInputModifier: hands the scope to the given block. */
class PointerBlock(@JvmField val block: Action1, completion: Any?) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        block.invoke(scope)
    }
}
