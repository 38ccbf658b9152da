package app.core

/** Stand-in: R8's second name of RxJava's Exceptions.throwIfFatal (yj0.z). */
object ui0 {
    @JvmStatic
    fun J(t: Throwable) = yj0.z(t)
}
