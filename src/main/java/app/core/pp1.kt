package app.core

import coil.intercept.Interceptor

/**
 * R8's name of Coil's interceptor chain (internal to the library), as the memory cache service reads it: g
 * tells that the placeholder came from the memory cache.
 */
class pp1(@JvmField val chain: Interceptor.Chain, @JvmField val g: Boolean)
