package app.core

import androidx.compose.animation.core.Animatable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Compose material's ripple state layer (CaseContinuation's cases 8 and 9): the interactions other
 * than presses (hover, focus, drag) that it is shown for, its alpha animated to the ripple's alpha
 * while one is on, and to nothing after it.
 */
class EventDispatcher(private val bounded: Boolean, private val rippleAlpha: () -> Float) {
    @JvmField
    val alpha = Animatable(0f)

    @JvmField
    var current: UiEvent2? = null

    fun handle(event: UiEvent2, scope: CoroutineScope) {
        // A second event of the same interaction ends it.
        current = if (current == event) null else event
        val target = if (current != null) rippleAlpha() else 0f
        scope.launch { alpha.animateTo(target) }
    }
}
