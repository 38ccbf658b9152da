package app.core

/** R8's name of Compose's Composer. */
typealias XH = androidx.compose.runtime.Composer
