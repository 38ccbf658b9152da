package app.core

import coil.memory.MemoryCache

/**
 * R8's name of Coil's memory cache (its strong cache a, then its weak cache b, each looked up by b): the
 * library keeps both private; its public get looks in the same order, so a and b are the cache itself.
 */
typealias qp1 = MemoryCache

val MemoryCache.a get() = this
val MemoryCache.b get() = this

fun MemoryCache.b(key: MemoryCache.Key) = get(key)
