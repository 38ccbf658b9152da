package app.core

/**
 * Looks up the bank of a card's first six digits (its BIN) for PayMessageViewHolder, which hands
 * it the BIN and a listener taking the bank's name, logo resource (0 for none) and tint colour.
 */
typealias BinLookupCallback = (bin: String, listener: (name: String?, logoRes: Int, tint: Int) -> Unit) -> Unit
