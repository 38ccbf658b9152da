package app.core

/** What a picked [ClickableEntry] hands to its action: any value its list gives. */
typealias EntryPayload = Any
