/*
 * Function object that ignores its argument and starts a session with the stored options and
 * collector.
 */
package app.core

class RetryingCollector(
    private val options: OptionsConfig,
    private val collector: suspend (ComposeViewScope) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? {
        startSession(options, collector)
    }
}
