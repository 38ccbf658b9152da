package app.core

import androidx.core.content.FileProvider
import com.ixnevia.zigap.ui.voice.record.VoiceResultFragment
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Downloads the video to cache and shares it.
 */
suspend fun VoiceResultFragment.voiceDownloadAndShare(videoUrlExpiry: String) {
    try {
        // Descargar el video a cache
        val cacheDir = requireContext().cacheDir
        // The timestamp gives each download its own cache file. Files are not deleted here.
        val tempFile = File(cacheDir, "zigap_voice_${System.currentTimeMillis()}.mp4")
        
        // This is blocking network I/O on the caller's dispatcher. On Main, Android throws
        // NetworkOnMainThreadException.
        URL(videoUrlExpiry).openStream().use { input ->
            FileOutputStream(tempFile).use { output ->
                input.copyTo(output)
            }
        }
        
        // Crear URI con FileProvider
        val videoUri = FileProvider.getUriForFile(
            requireContext(),
            "${requireContext().packageName}.fileprovider",
            tempFile
        )
        
        // Volver al Main thread para compartir
        withContext(Dispatchers.Main, ShareVideoCoroutine(this, videoUri, null))
        
    } catch (e: Exception) {
        // Any download or FileProvider failure ends here, shown on Main.
        withContext(Dispatchers.Main, VoiceResultErrorCoroutine(this))
    }
}
