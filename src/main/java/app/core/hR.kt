package app.core

/** R8's wrapper of a request's source. */
class hR(@JvmField val a: Sj0)
