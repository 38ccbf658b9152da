package app.core

/** The composer's empty slot value (Empty), as MiscUtils names it. */
typealias ComposerDefaults = Empty
