package app.core

/** Kotlin's string functions under the name ClickActionListener2 calls them by. */
object TextHelpers {
    @JvmStatic
    fun substringAfterLast(text: String, delimiter: String): String = text.substringAfterLast(delimiter)

    @JvmStatic
    fun trim(text: String): CharSequence = text.trim()
}
