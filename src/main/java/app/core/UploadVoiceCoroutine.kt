/*
 * Uploads a voice for cloning through the repository's API service and emits a Result into the
 * flow. Success carries the response trace id. Failure carries a status code, the server's error
 * text, a fixed message, or the caught exception.
 */
package app.core

import com.ixnevia.zigap.model.voiceclonning.UploadVoiceResponse
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Result<Long>>.UploadVoiceCoroutine(
    repository: VoiceRepository, modelIndex: Int, voiceName: String) {
    try {
        val response = repository.api.service.uploadVoiceForClone(modelIndex, voiceName)

        // The body's own status code is checked before hasError, and 422 and 415 are sent as the
        // bare code so callers can match on the message.
        if (response.raw.isSuccessful && response.body != null) {
            val body = response.body as UploadVoiceResponse

            when {
                body.statusCode == 422 -> {
                    emit(Result.failure(Exception("422")))
                }
                 body.statusCode == 415 -> {
                     emit(Result.failure(Exception("415")))
                 }

                body.hasError == true -> {
                    emit(Result.failure(
                        Exception(body.errorMessage ?: "خطای سرور در ساخت صدا")))
                }

                else -> {
                    // A missing traceId throws here, and the catch below turns it into a failure.
                    emit(Result.success(body.traceId!!))
                }
            }
        } else {
            val errorCode = response.raw.code
            // Only 422 keeps the bare-code message; any other HTTP code gets a text message with
            // the code appended.
            if (errorCode == 422) {
                emit(Result.failure(Exception("422")))
            } else {
                emit(Result.failure(Exception("خطا در ارتباط با سرور: $errorCode")))
            }
        }
    } catch (e: Exception) {
        // Any exception from the call is logged, then emitted as the failure itself.
        SentryLogcatAdapter.d("VoiceRepo", "Upload Failed: ${e.localizedMessage}", e)
        emit(Result.failure(e))
    }
}
