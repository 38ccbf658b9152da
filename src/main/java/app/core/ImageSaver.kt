package app.core

import android.content.Context

/** Saves images to the device: the chat's downloadImages (DownloadManager), under the name case 22 calls. */
object ImageSaver {
    @JvmStatic
    fun saveAll(context: Context, images: List<*>) {
        downloadImages(context, images.map { it.toString() })
    }
}
