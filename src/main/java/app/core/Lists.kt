package app.core

/** listOf under the app's name. */
object Lists {
    @JvmStatic fun <T> of(first: T, second: T): List<T> = listOf(first, second)
}
