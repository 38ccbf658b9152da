package app.core

class RetryingCollector(
    private val options: OptionsConfig,
    private val collector: suspend (Any?) -> Unit
) {
    suspend fun run() {
        // Options and collector are passed straight through to the session.
        startSession(options, collector)
    }
}
