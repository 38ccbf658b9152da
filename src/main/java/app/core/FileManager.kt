package app.core

import android.content.Context
import com.google.gson.reflect.TypeToken
import java.io.File

/**
 * The playlist file manager: JSON lists kept as files in the app's files directory (FileConstant
 * names them) and one directory per user and chat session for the saved playlists.
 */
class FileManager(private val context: Context) {

    @PublishedApi
    internal val gson = Gson()

    fun file(name: String): File = File(context.filesDir, name)

    /** An absent or unreadable file reads as an empty list. */
    inline fun <reified T> getList(name: String): List<T> {
        val source = file(name)
        if (!source.exists()) return emptyList()
        val type = TypeToken.getParameterized(List::class.java, T::class.java).type
        return try { gson.fromJson<List<T>>(source.readText(), type) ?: emptyList() } catch (e: Exception) { emptyList() }
    }

    fun getSessionDirectory(phone: String, sessionId: String): File =
        File(File(context.filesDir, phone), sessionId).apply { mkdirs() }
}
