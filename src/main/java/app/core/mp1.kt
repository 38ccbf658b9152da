package app.core

import coil.ComponentRegistry
import coil.ImageLoader
import coil.memory.MemoryCache

/**
 * R8's name of Coil's RealImageLoader (internal to the library), as its public face ImageLoader: c its memory
 * cache (lazy), g its components.
 */
typealias mp1 = ImageLoader

val ImageLoader.c: Lazy<MemoryCache?> get() = lazy { memoryCache }
val ImageLoader.g get() = components

/** The registry's keyers, each paired with the data class it takes. */
val ComponentRegistry.c get() = keyers
