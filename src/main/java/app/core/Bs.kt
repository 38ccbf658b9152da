package app.core

/** R8's name of okio's ByteString. */
typealias Bs = okio.ByteString
