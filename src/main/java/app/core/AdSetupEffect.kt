package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * The ad screen's first effect (a LaunchedEffect keyed on Unit, kind 2 of its lambda): it captures nothing
 * of the screen, so it has no screen state to set up; it runs once and ends.
 */
class AdSetupEffect(private val kind: Int, completion: Any?) : EffectBody() {
    override suspend fun run(scope: CoroutineScope) {
    }
}
