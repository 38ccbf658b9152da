package app.core

/** Kotlin's Function2 (the app's SuspendFunction2), as MiscUtils names the album click. */
typealias Action2 = SuspendFunction2
