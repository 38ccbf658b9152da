package app.core

/** Stand-in: R8's name of RxJava's CompletableOnErrorComplete; c is the predicate that picks the errors it swallows. */
class IF(@JvmField val c: Si1)
