package app.core

/** The app's name for kotlin.text's prefix test and number parsing (StringsKt), called from Java. */
object LongParser {
    @JvmStatic
    fun startsWith(str: String, prefix: String): Boolean = str.startsWith(prefix)

    @JvmStatic
    fun parseOrNull(str: String): Long? = str.toLongOrNull()
}
