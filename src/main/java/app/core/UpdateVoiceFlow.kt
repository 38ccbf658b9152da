/*
 * Renames a voice on the server and reports the outcome as a Result emitted to a flow collector.
 * An HTTP 200 emits success, any other status emits a failure whose message includes the code, and
 * any exception from the call is emitted as a failure instead of being thrown. UpdateVoiceFlow
 * wraps this as a suspend function that receives the collector as Any? and casts it before calling
 * updateVoice.
 */
package app.core

import com.ixnevia.zigap.model.voiceclonning.UpdateVoiceRequest
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Result<Unit>>.updateVoice(
    voiceName: String,
    repository: VoiceRepository,
    id: Long
) {
    try {

        val request = UpdateVoiceRequest(
            displayName = voiceName
        )

        val response = repository.api.service.updateVoice(
            id =id ,
            body = request
        )

        // Only exactly 200 counts as success; a 204, for example, becomes a failure.
        if (response.raw().code == 200) {

            emit(Result.success(Unit))

        } else {

            emit(
                Result.failure(
                    Exception(
                        "خطا در ارتباط با سرور: ${response.raw().code}"
                    )
                )
            )
        }

    } catch (e: Exception) {

        emit(
            Result.failure(
                e
            )
        )
    }
}

/** The flow block of a rename (RemoteFetchCoroutine): updateVoice on the flow's collector. */
class UpdateVoiceFlow(private val voiceName: String, private val repository: VoiceRepository, private val id: Long) : suspend (Any?) -> Unit {
    /**
     * The cast checks only that the object is a FlowCollector, because the element type is erased
     * at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: Any?) = (collector as FlowCollector<Result<Unit>>).updateVoice(voiceName, repository, id)
}
