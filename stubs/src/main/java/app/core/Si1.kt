package app.core

/** Stand-in: R8's name of RxJava's Predicate. */
interface Si1 {
    fun test(obj: Any?): Boolean
}
