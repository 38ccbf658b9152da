package app.core

/** kotlin.text's string functions under the short names the code calls them by. */
object XN1 {
    /** The text padded at the start with zeros to the given length. */
    @JvmStatic
    fun D0(length: Int, text: String): String = text.padStart(length, '0')

    @JvmStatic
    fun m0(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)

    /** The last index of the string, or -1 (the mask leaves start index and case at their defaults). */
    @JvmStatic
    fun B0(text: CharSequence, string: String, mask: Int): Int = text.lastIndexOf(string)

    @JvmStatic
    fun y0(text: CharSequence): Boolean = text.isBlank()

    @JvmStatic
    fun X0(text: CharSequence): CharSequence = text.trim()

    /** The last four characters (a card number's visible part). */
    @JvmStatic
    fun W0(text: String): String = text.takeLast(4)

    /** The text in groups of four characters (a card number's blocks). */
    @JvmStatic
    fun l0(text: String): List<String> = text.chunked(4)

    /** The part after the last delimiter, or the whole text when it has none. */
    @JvmStatic
    fun G0(text: String, delimiter: String): String = text.substringAfterLast(delimiter)
}
