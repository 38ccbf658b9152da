package app.core

import kotlinx.coroutines.flow.FlowCollector

/** What the splash screen last heard of the policy load (AppState.policy holds the policy). */
sealed class SplashState {
    object Loaded : SplashState(), FlowCollector<Any?> {
        @JvmField
        var last: Any? = null

        override suspend fun emit(value: Any?) {
            last = value
        }
    }
}
