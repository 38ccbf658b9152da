package app.core

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Compose's Android font loader: a resource font's typeface, at once or on the IO dispatcher. */
class PlatformFontLoader(private val context: Context) {
    fun loadBlocking(font: FontEntry): Any? = ResourcesCompat.getFont(context, font.resId)

    suspend fun awaitLoad(font: FontEntry): Any? = withContext(Dispatchers.IO) { loadBlocking(font) }
}
