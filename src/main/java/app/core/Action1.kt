package app.core

/** Kotlin's Function1 (R8's ai0), as MiscUtils names its one-argument callbacks. */
typealias Action1 = Function1<Any?, Any?>
