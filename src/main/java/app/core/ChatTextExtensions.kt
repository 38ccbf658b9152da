package app.core

import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.model.websearch.ChosenUrl

/** kotlin.text's string helpers under the names the chat code calls them by. */
fun CharSequence.isBlankText(): Boolean = isBlank()

fun CharSequence.trimText(): CharSequence = trim()

fun CharSequence.stripText(): CharSequence = trim()

/** text without the part already taken (e.g. the input less the transcript it began with). */
fun replaceText(text: String, part: String): String = text.replace(part, "")

/** The chat's side, called as a function by the answer composables. */
fun Chat.isAssistant(): Boolean = isAssistant

/** A source's reference in an answer's [text](ref) tags: its address. */
val ChosenUrl.refid: String? get() = url
