package app.core

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.ui.geometry.Offset

/**
 * An animated position (Compose's Animatable of an Offset) as CaseContinuation's case 11 reads and
 * sets it: current() the packed position, update() a jump to one, animateTo a move (runDelayedFlow).
 */
class SavedState(initial: Offset) {
    @JvmField
    val animatable: Animatable<Offset, AnimationVector2D> = Animatable(initial, Offset.VectorConverter)

    fun current(): Any = OffsetUtils(ChatMusicUi.packFloats(animatable.value.x, animatable.value.y))

    suspend fun update(offset: OffsetUtils) {
        animatable.snapTo(offset.toOffset())
    }

    suspend fun animateTo(offset: OffsetUtils, spec: AnimationSpec<Offset>) {
        animatable.animateTo(offset.toOffset(), spec)
    }

    private fun OffsetUtils.toOffset() = Offset(OffsetUtils.extractX(packedValue), OffsetUtils.extractY(packedValue))
}
