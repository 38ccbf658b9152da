package app.core

import java.util.concurrent.Executor

/**
 * Stand-in: R8's name of Retrofit's executor callback call (package-private in Retrofit): a is the executor
 * callbacks run on, b the call it wraps.
 */
class NS(@JvmField val a: Executor, @JvmField val b: zt)
