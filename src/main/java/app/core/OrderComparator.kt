package app.core

import com.ixnevia.zigap.model.chat.ChatVoiceItem

/** A chat's voice parts by their order (ClickRouter's case 23 sorts a voice list with kind 9 before playing it). */
class OrderComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int =
        compareValues((a as ChatVoiceItem).order, (b as ChatVoiceItem).order)
}
