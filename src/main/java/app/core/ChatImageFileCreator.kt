/*
 * Creates an empty JPEG temp file in the app cache directory, publishes it as a FileProvider
 * content URI in latestTmpUri, then runs createImageBlock on the main thread once the URI is set.
 */
package app.core

import androidx.core.content.FileProvider

import com.ixnevia.zigap.ui.main.chat.ChatFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.io.File

suspend fun ChatFragment.ChatImageFileCreator() {
        val imageFile = File.createTempFile("zigap_image_", ".jpg", requireContext().cacheDir)
        imageFile.createNewFile()
        imageFile.deleteOnExit()
        latestTmpUri = FileProvider.getUriForFile(
            requireContext(),
            requireContext().packageName + ".fileprovider",
            imageFile
        )
        withContext(Dispatchers.Main) { createImageBlock() }
    }
