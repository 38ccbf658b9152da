package app.core

/** The marker parameter of a synthetic constructor (Kotlin's DefaultConstructorMarker) under an R8 name. */
typealias ComposerArgs = kotlin.jvm.internal.DefaultConstructorMarker
