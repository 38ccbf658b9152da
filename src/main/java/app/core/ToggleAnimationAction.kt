package app.core

import kotlinx.coroutines.CoroutineScope

class ToggleAnimationAction(private val state: SavedState, private val threshold: Float, private val animated: Boolean, private val spec: ElevationLevels, private val easing: UiEvent2) {
    suspend fun run(scope: CoroutineScope) {
        // Nothing to do when already at the target
        val currentVal = (state.target.value as DpValue).value
        if (DpValue.areEqual(currentVal, threshold)) return

        // 1. Without animation, jump straight to the target
        if (!animated) {
            state.snapTo(DpValue(threshold))
            return
        }

        // 2. Pick the event matching the level being left
        val target = (state.target.value as DpValue).value
        // A target matching no spec level passes null as the interaction.
        val currentMagnitude = when {
             // Checks run in order, so if levels coincide, pressed wins over hovered and focused.
             DpValue.areEqual(target, spec.pressed) -> PressEvent(0L)
             DpValue.areEqual(target, spec.hovered) -> HoverEvent()
             DpValue.areEqual(target, spec.focused) -> FocusEvent()
             else -> null
        }
        // 3. Animate towards the target
        AnimationRunner.animate(state, threshold, currentMagnitude, easing)
    }
}
