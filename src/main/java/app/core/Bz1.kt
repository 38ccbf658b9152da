package app.core

/** R8's name of Coil's Scale. */
typealias Bz1 = coil.size.Scale
