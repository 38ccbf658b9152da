package app.core

/** kotlin.text's string helpers under the names the chat code calls them by. */
fun CharSequence.isBlankText(): Boolean = isBlank()

fun CharSequence.trimText(): CharSequence = trim()

fun CharSequence.stripText(): CharSequence = trim()

/** text without the part already taken (e.g. the input less the transcript it began with). */
fun replaceText(text: String, part: String): String = text.replace(part, "")
