package app.core

/** The script runtime's command, as MiscUtils names it (its argument checks and commandFromId). */
typealias Command = CommandType
