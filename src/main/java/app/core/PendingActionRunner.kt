package app.core

class PendingActionRunner(
    private val source: PageRepository
) {
    suspend fun run() {
        // Loading is left entirely to the repository; nothing here is returned or caught.
        source.load()
    }
}
