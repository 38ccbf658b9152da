package app.core

/** R8's name of Kotlin's Lazy. */
typealias XA0 = Lazy<*>
