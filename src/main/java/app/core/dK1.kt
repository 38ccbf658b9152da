package app.core

/** R8's name of Kotlin's outlined helpers. */
object dK1 {
    /** The null check of a value the caller casts (it throws right after, the type having no instances). */
    @JvmStatic
    fun v(value: Any?) {
        requireNotNull(value)
    }

    /** A message followed by a number. */
    @JvmStatic
    fun q(number: Int, message: String): String = message + number
}
