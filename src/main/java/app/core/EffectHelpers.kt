package app.core

/** The effect helpers of the grab-bag Assert (LaunchedEffect, the remembered scope's context), as MiscUtils names them. */
typealias EffectHelpers = Assert
