package app.core

/** material3's typography local (TypographyLocals), as MiscUtils names it. */
typealias ThemeLocals = TypographyLocals
