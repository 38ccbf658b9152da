/*
 * Streams the response body into a new Downloads entry. On Android 10 and later it goes through a
 * MediaStore row that stays pending until the bytes are written. Older versions use a plain file
 * Uri. The result then goes to SaveRecordingBlock, or on any exception to ReportSaveErrorBlock, on
 * the main thread.
 */
package app.core

import android.app.ProgressDialog
import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.ixnevia.zigap.ui.voice.record.VoiceResultFragment
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads the file at [fileUrl] and saves it to the public Downloads
 * directory, then reports success or failure on the main thread.
 */
internal suspend fun SaveRecordingToDownloads(
    fileUrl: String,
    fragment: VoiceResultFragment,
    progressDialog: ProgressDialog,
) {
    try {
        // A new client is built on each call, so no connection pool is shared with other requests.
        val client = OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .build()

        val request = Request.Builder()
            .url(fileUrl)
            .build()

        // execute() blocks the calling thread. use closes the response whether the copy succeeds
        // or throws, and a non-2xx status throws into the catch below.
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("خطا در دریافت فایل")

            // If item is null, the template yields "null.mp4".
            val displayName = "${fragment.item?.displayName}.mp4"

            val uri: Uri
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
                    put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                    // IS_PENDING set to 1 hides the entry from other apps until it is cleared
                    // after the copy.
                    put(MediaStore.MediaColumns.IS_PENDING, 1)
                }
                // insert can return null, and !! then throws into the catch block.
                uri = fragment.requireContext().contentResolver
                    .insert(MediaUris.downloadsUri(), values)!!
            } else {
                val downloadsDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                )
                if (!downloadsDir.exists()) downloadsDir.mkdirs()
                uri = Uri.fromFile(File(downloadsDir, displayName))
            }

            // A null output stream or a null body skips the copy without throwing.
            fragment.requireContext().contentResolver.openOutputStream(uri, "w")?.use { out ->
                response.body?.byteStream()?.use { input ->
                    input.copyTo(out)
                    out.flush()
                }
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val done = ContentValues().apply { put(MediaStore.MediaColumns.IS_PENDING, 0) }
                // Clearing IS_PENDING publishes the finished entry.
                fragment.requireContext().contentResolver.update(uri, done, null, null)
            }

            withContext(Dispatchers.Main) {
                SaveRecordingBlock(progressDialog, fragment, uri, displayName)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            ReportSaveErrorBlock(progressDialog, fragment)
        }
    }
}
