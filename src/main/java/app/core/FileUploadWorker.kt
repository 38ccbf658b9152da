/*
 * Uploads one picked file as a multipart request and reports its progress on the view model's
 * upload state flow, keyed by the caller's upload key. uploadFile emits Loading first, then either
 * a success carrying the returned ids or an error, and always removes the key from the view
 * model's upload jobs. UploadSessionFileTask is a coroutine body that passes its fields to
 * uploadFile, with the session id going into the project id slot.
 */
package app.core

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import com.ixnevia.zigap.ui.main.MainViewModel
import io.sentry.android.core.r
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun uploadFile(viewModel: MainViewModel, uploadKey: String, context: Context, uri: Uri, projectId: Long) {
    try {
        viewModel._fileUploadStateFlow.emit(Pair3(uploadKey, Loading))

        // 1. Resolve file content and name
        val resolver = context.contentResolver
        // Falls back to a generic binary type when the resolver reports none.
        val mimeType = resolver.getType(uri) ?: "application/octet-stream"

        // Read bytes locally
        val inputStream = resolver.openInputStream(uri)
        if (inputStream == null) {
            viewModel._fileUploadStateFlow.emit(Pair3(uploadKey, ErrorState(Exception("Cannot open file"))))
            return
        }
        // Reads the whole file into memory, and use closes the stream even if reading fails.
        val bytes = inputStream.use { it.readBytes() }

        // This name is kept when the query gives no cursor, no row or no display-name column.
        var fileName = "upload_file"
        resolver.query(uri, null, null, null, null)?.use { cursor ->
            val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (cursor.moveToFirst() && nameIndex != -1) {
                fileName = cursor.getString(nameIndex)
            }
        }

        // 2. Create Request
        val requestFile = bytes.toRequestBody(mimeType.toMediaType())
        val part = MultipartBody.Part.createFormData("files", fileName, requestFile)

        val result = viewModel.applicationRepository.upload(projectId, part).first()

        if (result.isSuccessful) {
            // A null body counts as no files, so the success carries an empty list, and entries
            // without an id are dropped.
            val files = result.body() ?: emptyList()
            // As Longs, the form the chat screen keeps as the attachment's remote ids.
            val ids = files.mapNotNull { it.id?.toLong() }
            viewModel._fileUploadStateFlow.emit(Pair3(uploadKey, SuccessState(ids)))
        } else {
            val err = result.errorBody()?.string()
            r.c(viewModel.TAG, "Upload HTTP Error ${result.code()}: $err")
            viewModel._fileUploadStateFlow.emit(Pair3(uploadKey, ErrorState(Exception("HTTP ${result.code()}"))))
        }

    } catch (e: CancellationException) {
        // Rethrown so that cancellation is not reported as an upload error.
        throw e
    } catch (e: Exception) {
        r.d(viewModel.TAG, "File upload exception", e)
        viewModel._fileUploadStateFlow.emit(Pair3(uploadKey, ErrorState(e)))
    } finally {
        // Also runs after the early return and on cancellation.
        viewModel.uploadJobs.remove(uploadKey)
    }
}

/** Uploads a picked attachment into the session. */
class UploadSessionFileTask(private val viewModel: com.ixnevia.zigap.ui.main.MainViewModel, private val attachmentId: String, private val context: android.content.Context, private val uri: android.net.Uri, private val sessionId: Long, completion: Any?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        uploadFile(viewModel, attachmentId, context, uri, sessionId)
    }
}
