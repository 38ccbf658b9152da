package app.core

/**
 * The Cache-Control directives that MiscUtils.parseCacheControl reads from response headers (OkHttp's
 * CacheControl, whose constructor the served OkHttp keeps private): -1 for a number that is absent, and
 * the raw header text only when one Cache-Control header alone gave them.
 */
class CacheDirectives(
    @JvmField val noCache: Boolean,
    @JvmField val noStore: Boolean,
    @JvmField val maxAgeSeconds: Int,
    @JvmField val sMaxAgeSeconds: Int,
    @JvmField val isPrivate: Boolean,
    @JvmField val isPublic: Boolean,
    @JvmField val mustRevalidate: Boolean,
    @JvmField val maxStaleSeconds: Int,
    @JvmField val minFreshSeconds: Int,
    @JvmField val onlyIfCached: Boolean,
    @JvmField val noTransform: Boolean,
    @JvmField val immutable: Boolean,
    @JvmField val headerValue: String?
)
