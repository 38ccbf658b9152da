/*
 * Downloads the shared voice URL into a new cache file and exposes it through the app's
 * FileProvider. It then runs ShareVideoCoroutine3 on the main dispatcher with the content URI. Any
 * exception instead runs VoiceErrorToastJob on the main dispatcher.
 */
package app.core

import app.core.ShareVideoCoroutine3
import app.core.VoiceErrorToastJob
import android.net.Uri
import androidx.core.content.FileProvider
import com.ixnevia.zigap.ui.voice.history.VoiceHistoryFragment
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun VoiceHistoryFragment.downloadVoice(sharedUrl: String) {
    try {
        // Naming the file by the current millisecond gives each download its own file in cacheDir.
        val file = File(requireContext().cacheDir, "zigap_voice_${System.currentTimeMillis()}.mp4")
        // Copies the whole response body into the file. Both streams are closed even if the copy
        // throws, and that exception then reaches the catch below.
        URL(sharedUrl).openStream().use { input -> FileOutputStream(file).use { input.copyTo(it) } }
        val contentUri: Uri = FileProvider.getUriForFile(
            requireContext(),
            "${requireContext().packageName}.fileprovider",
            file
        )
        withContext(Dispatchers.Main, ShareVideoCoroutine3(this@downloadVoice, contentUri, null))
    } catch (e: Exception) {
        withContext(Dispatchers.Main, VoiceErrorToastJob(this@downloadVoice, null))
    }
}

/** A voice's share (VoiceHistoryFragment.shareResultAsFile), as its coroutine. */
class VoiceDownloadCoroutine(private val url: String, private val fragment: VoiceHistoryFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.downloadVoice(url)
}
