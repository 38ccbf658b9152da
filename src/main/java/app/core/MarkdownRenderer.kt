package app.core

import android.widget.TextView

/** SwitchLambda's case 15 casts its captured row to this name: its callers hand it BotMessageViewHolder2. */
typealias MarkdownRenderer = BotMessageViewHolder2

/** The row's message text, under the name case 15 reads. */
val BotMessageViewHolder2.textView: TextView get() = messageText
