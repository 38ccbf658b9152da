/*
 * Wraps the flow callback in an adapter and collects the session store through it with default
 * settings.
 */
package app.core

class CollectAction(private val flow: Callback) {
    suspend fun run(input: SessionStore) {
        val callback = CallbackAdapter3(flow, 4)

        AwaitUtils.collectWithDefaults(input, onEvent = callback)
    }
}
