/*
 * Downloads a voice history item's file over HTTP and saves it as an MP4 in the public Downloads
 * folder. On Android Q and later it writes through a pending MediaStore Downloads row; on older
 * versions it writes a plain file. Success passes the saved Uri and file name to the completion
 * coroutine, and any exception goes to the failure coroutine, both on the main dispatcher with the
 * progress dialog.
 */
package app.core

import android.app.ProgressDialog
import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.ixnevia.zigap.model.voiceclonning.VoiceHistoryItem
import com.ixnevia.zigap.ui.voice.history.VoiceHistoryFragment
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SaveVoiceToDownloads(
    private val fragment: VoiceHistoryFragment,
    private val url: String,
    private val item: VoiceHistoryItem,
    private val dialog: ProgressDialog,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The pending item is cleared before any work, so it ends up null whether the download
        // succeeds or fails.
        fragment.pendingActionItem = null

        try {
            val client = AsrClient(
                OkHttpClientBuilder().apply {
                    // Redirects are followed so a redirected download link still reaches the file.
                    followRedirects = true
                }
            )

            val request = okhttp3.Request.Builder().apply {
                url(this@SaveVoiceToDownloads.url)
            }.build()

            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    // A non-success status becomes an IOException so it takes the same catch path
                    // as network errors.
                    throw IOException(
                        "خطا در دریافت فایل"
                    )
                }

                // The title is used unchanged, so a title "Intro" gives "Intro.mp4".
                val fileName = "${item.title}.mp4"
                val savedUri: Uri

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val values = ContentValues().apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                        put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
                        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                        // IS_PENDING 1 keeps the new entry hidden until it is cleared after the
                        // bytes are written.
                        put(MediaStore.MediaColumns.IS_PENDING, 1)
                    }

                    // If insert returns null, !! throws and the catch below reports the failure.
                    savedUri = fragment.requireContext()
                        .contentResolver
                        .insert(
                            MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL),
                            values,
                        )!!
                } else {
                    val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    if (!directory.exists()) {
                        directory.mkdirs()
                    }
                    savedUri = Uri.fromFile(File(directory, fileName))
                }

                fragment.requireContext().contentResolver
                    .openOutputStream(savedUri, "w")
                    ?.use { outputStream ->
                        response.body?.source()?.inputStream()?.use { inputStream ->
                            val buffer = ByteArray(8192)
                            // Copies in 8192-byte chunks until read returns -1 at end of stream,
                            // writing only the bytes read in each pass.
                            while (true) {
                                val read = inputStream.read(buffer)
                                if (read == -1) break
                                outputStream.write(buffer, 0, read)
                            }
                            outputStream.flush()
                        }
                    }

                // Clearing IS_PENDING publishes the finished entry; on older versions the file is
                // already in place.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val values = ContentValues().apply {
                        put(MediaStore.MediaColumns.IS_PENDING, 0)
                    }
                    fragment.requireContext().contentResolver.update(
                        savedUri,
                        values,
                        null,
                        null,
                    )
                }

                // The copy above runs in the caller's context, while the result is delivered on
                // the main dispatcher.
                withContext(Dispatchers.Main) {
                    DownloadCompletionCoroutine(
                        dialog,
                        fragment,
                        savedUri,
                        fileName,
                        null,
                    ).invoke(this, null)
                }
            }
        } catch (e: Exception) {
            // The stack trace is printed before the failure coroutine runs.
            e.printStackTrace()

            withContext(Dispatchers.Main) {
                DownloadFailureCoroutine2(
                    dialog,
                    fragment,
                    null,
                ).invoke(this, null)
            }
        }
    }
}
