package app.core

/** Stand-in: R8's name of RxJava's Consumer: e is accept. */
interface EK {
    fun e(obj: Any?)
}
