package app.core

/** The user row that FieldTextWatcher's case 10 watches the edit box of (ChatMessageViewHolder2 hands itself in). */
typealias TextInputSheet = ChatMessageViewHolder2
