package unnamed

/** The composer shortcuts of CacheHelpersKt (composite key, remembered scope, builders), as MiscUtils names them. */
typealias ComposeShortcuts = CacheHelpersKt
