/*
 * Loads the first image of the adapter's first chat as a bitmap through Glide and saves it as a
 * full-quality JPEG with a random UUID name. The file goes into an exampleapp folder under the
 * public Pictures directory. The saved path is then passed to a ChatActionHandler, and a broadcast
 * asks the media scanner to index the file. Whether or not saving worked, ChatScrollLoop runs on
 * the main dispatcher at the end.
 */
package app.core

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import com.bumptech.glide.Glide
import com.ixnevia.zigap.ui.main.chat.ChatFragment
import io.sentry.instrumentation.file.SentryFileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.UUID

suspend fun saveChatImage(chatFragment: ChatFragment) {
    val activity = chatFragment.requireActivity()
    val requestManager = Glide.with(activity)
    val mDeliverType = requestManager.asBitmap()
    // Both chats[0] and get(0) need non-empty lists, so an empty adapter fails before any loading
    // starts.
    val imageUrl = chatFragment.chatAdapter.chats[0].imageUrls?.get(0)
    val requestOptions =
        mDeliverType
            .load(imageUrl)
            .placeholder(android.R.drawable.progress_indeterminate_horizontal)
            .error(android.R.drawable.stat_notify_error)
            .listener(ImageLoadListener(0, chatFragment))
    // Blocks until the bitmap is loaded
    val bitmap: Bitmap = requestOptions.submit().get()
    val imageSavedHandler: ChatActionHandler = ChatActionHandler(
        chatFragment,
        4
    )
    val name: String = "JPEG_" + UUID.randomUUID() + ".jpg"
    val path: String =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            .toString() + "/exampleapp"
    val dir: File = File(path)
    // An existing folder counts as created; otherwise mkdirs decides. If it fails, nothing is
    // written, but the scroll step still runs.
    var isDirectoryCreated: Boolean = dir.exists()
    if (!isDirectoryCreated) {
        isDirectoryCreated = dir.mkdirs()
    }
    if (isDirectoryCreated) {
        val imageFile: File = File(dir, name)
        val image_path: String = imageFile.absolutePath
        var isImageSaved: Boolean = false
        try {
            val outputStream: OutputStream =
                SentryFileOutputStream.Factory.create(FileOutputStream(imageFile), imageFile)
            outputStream.use {
                bitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    100,
                    outputStream
                )
            }
            // This is set only after compress returns and the stream is closed, so any exception
            // leaves it false and skips both the handler and the scan broadcast.
            isImageSaved = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (isImageSaved) imageSavedHandler.invoke(image_path)
        if (isImageSaved && image_path != null) {
            // Let the media scanner pick up the new image
            val intent: Intent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE")
            val uri: Uri = Uri.fromFile(File(image_path))
            intent.setData(uri)
            AppGlobals.getApp().sendBroadcast(intent)
        }
    }
    withContext(Dispatchers.Main) { ChatScrollLoop(chatFragment, null).invokeSuspend(Unit) }
}
