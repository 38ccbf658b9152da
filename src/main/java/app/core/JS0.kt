package app.core

import coil.memory.MemoryCache

/** R8's name of Coil's MemoryCache.Key; b is its extras. */
typealias JS0 = MemoryCache.Key

val MemoryCache.Key.b get() = extras
