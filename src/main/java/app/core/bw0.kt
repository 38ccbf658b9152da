package app.core

/** R8's name of Kotlin's lazy builders. */
object bw0 {
    @JvmStatic
    fun <T> N(mode: kotlin.LazyThreadSafetyMode, initializer: Function0<T>): Lazy<T> = lazy(mode, initializer)
}
