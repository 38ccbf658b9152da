/*
 * Checks the server once through the voice repository and emits the outcome as a Result into the
 * given flow collector.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

class ServerCheckCollector(
    private val repository: VoiceRepository,
    private val timeoutMillis : Long
) : suspend (Any?) -> Unit {
    constructor(repository: VoiceRepository, timeoutMillis: Long, completion: Any?) : this(repository, timeoutMillis)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: Any?) = collect(collector as FlowCollector<Result<Unit>>)

    suspend fun collect(response: FlowCollector<Result<Unit>>) {
        try {
            val result = repository.remoteSource.service.check(timeoutMillis)
            // Only HTTP 200 counts as success; any other code becomes a failure whose message ends
            // with that code, and exceptions from the call are emitted as failures.
            if (result.raw().code == 200) {
                response.emit(Result.success(Unit))
            } else {
                val failure =
                    Result.failure<Unit>(Exception("خطا در ارتباط با سرور: ${result.raw().code}"))
                response.emit(failure)
            }
        } catch (e: Exception) {
            response.emit(Result.failure(e))
        }
    }
}
