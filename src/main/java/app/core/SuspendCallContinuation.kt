package app.core

class SuspendCallContinuation(
    private val repository: PageRepository
) {
    /**
     * Suspends until the repository load finishes; failures reach the caller.
     */
    suspend operator fun invoke() {
        repository.load()
    }
}
