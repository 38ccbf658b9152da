/*
 * Collects a session store on a MainDispatchJob that wraps a SwitchLambda2 over the menu state.
 */
package app.core

class SseStreamCollector(
    private val flowSource: ContextMenuState
) {
    suspend fun collect(value: app.core.SessionStore) {
        JsonTypeAdapters.collectOn(value, MainDispatchJob((SwitchLambda2(18, flowSource))))
    }
}
