package app.core

import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.request.Parameters

/** R8's name of Coil's ImageRequest, with the members the memory cache service reads under R8 names. */
typealias cs0 = ImageRequest

val ImageRequest.a_4 get() = context
val ImageRequest.e get() = memoryCacheKey
val ImageRequest.D get() = parameters
val ImageRequest.l get() = transformations
val ImageRequest.t get() = memoryCachePolicy

/** The parameters by key. */
val Parameters.a_4: Map<String, Any?> get() = values()

val CachePolicy.a_4 get() = readEnabled
