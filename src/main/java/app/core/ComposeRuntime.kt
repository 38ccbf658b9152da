package app.core

/** The runtime's applier error and composite key (ComposerError), as MiscUtils names them. */
typealias ComposeRuntime = ComposerError
