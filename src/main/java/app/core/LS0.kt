package app.core

import coil.memory.MemoryCache

/** R8's name of Coil's MemoryCache.Value: a_4 its bitmap, b its extras. */
typealias LS0 = MemoryCache.Value

val MemoryCache.Value.a_4 get() = bitmap
val MemoryCache.Value.b get() = extras
