package app.core

/** Kotlin's Function0 (R8's Zh0), as MiscUtils' composables name their click actions. */
typealias Action0 = Function0<Any?>
