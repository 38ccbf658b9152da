package app.core

/** foundation's Spacer (Spacers), as MiscUtils names it. */
typealias SpacerHelper = Spacers
