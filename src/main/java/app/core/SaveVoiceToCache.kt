/*
 * Downloads the voice at the given URL into the cache directory, turns it into a FileProvider
 * content URI and shares it on the main thread. Any exception runs the error handler on the main
 * thread instead.
 */
package app.core

import android.net.Uri
import androidx.core.content.FileProvider
import com.ixnevia.zigap.ui.voice.ClickedVoiceFragment
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ClickedVoiceFragment.saveVoiceToCache(item: String) {
    try {
        val voiceFile = File(requireContext().cacheDir, "zigap_voice_${System.currentTimeMillis()}.mp4")
        // use closes both streams even if the copy throws.
        URL(item).openStream().use{inp->
            FileOutputStream(voiceFile).use{out->
                inp.copyTo(out)
            }
        }
        val uri: Uri = FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".fileprovider", voiceFile)
        withContext(Dispatchers.Main) {
            this@saveVoiceToCache.shareVideoCoroutine2(uri)
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            this@saveVoiceToCache.handleSaveVoiceError()
        }
    }
}
