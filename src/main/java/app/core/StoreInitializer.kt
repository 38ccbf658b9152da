/*
 * Applies a transform to the held data under a lock, but only before initialization has completed.
 * The current value goes through the transform, and a changed result is handed to the updater
 * before it is stored. The stored value is returned, and the lock is released on both success and
 * failure.
 */
package app.core

class StoreInitializer(
    private val store: ClosableResource,
    private val initializer: Flag,
    private val state: GenderHolder,
    private val updater: Coroutine,
) {

    // Runs the transform under the lock and stores its result when it differs from the current value.
    suspend fun updateData(transform: DataTransform): Any? {
        store.acquire(null)
        val result: Any?
        try {
            if (initializer.value) {
                throw IllegalStateException(
                    "InitializerApi.updateData should not be called after " +
                            "initialization is complete."
                )
            }
            val current = state.value
            val preferences = transform.invoke(current)
            if (preferences != current) {
                updater.update(preferences)
                state.value = preferences
            }
            result = state.value
        } catch (throwable: Throwable) {
            store.close(null)
            throw throwable
        }
        store.close(null)
        return result
    }
}
