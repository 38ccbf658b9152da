package app.core

import androidx.compose.runtime.MutableState

/** Flips a boolean state (the ad's pause toggle). */
class ToggleLambda(private val state: MutableState<Any?>, @JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any {
        state.value = !(state.value as Boolean)
        return Unit
    }
}
