/*
 * Uploads the audio file at the given path as the multipart part "File" to the voice validation
 * endpoint. The result is emitted into the flow as a Result holding the returned id or a failure.
 * Problems are emitted as failures instead of being thrown to the collector.
 */
package app.core

import com.ixnevia.zigap.model.voiceclonning.ValidateVoiceResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response
import java.io.File

class VoiceCloneUpload(
    private val filePath: String,
    private val uploadService: VoiceRepository
) {
    operator fun invoke(): Flow<Result<Long>> = flow {
        try {
            val file = File(filePath)
            // A missing file is reported as a failure without any network call.
            if (!file.exists()) {
                emit(Result.failure(Exception("فایل یافت نشد")))
                return@flow
            }

            val requestFile = file.asRequestBody("audio/*".toMediaTypeOrNull())
            val body = MultipartBody.Part.createFormData("File", file.name, requestFile)

            val response: Response<ValidateVoiceResponse> = uploadService.dataSource.service.validateVoice(body)
            val success: ValidateVoiceResponse? = response.body()

            // HTTP success with a body but a false success flag yields the server's errorMessage,
            // or a fixed fallback text when that is null. A non-2xx response or an empty body
            // yields a failure naming the status code.
            if (response.isSuccessful && success != null) {
                if (success.success) {
                    emit(Result.success(success.id))
                } else {
                    emit(Result.failure(Exception(success.errorMessage ?: "صدای ضبط شده معتبر نیست")))
                }
            } else {
                emit(Result.failure(Exception("خطا در تایید صدا: ${response.code()}")))
            }
        } catch (e: Exception) {
            emit(Result.failure(e))
        }
    }
}

/** The same check, emitted into the flow that the view model's upload collects (uploadAudioContinuation). */
suspend fun FlowCollector<Any?>.voiceCloneUpload(filePath: String, uploadService: VoiceRepository) =
    emitAll(VoiceCloneUpload(filePath, uploadService)())
