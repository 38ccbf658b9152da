package app.core

/** R8's name of Kotlin's string builders. */
object TH {
    @JvmStatic
    fun u(start: String): StringBuilder = StringBuilder(start)

    /** One step of a data class's hashCode over a packed colour: (hash + colour's hash) * factor. */
    @JvmStatic
    fun k(color: Long, hash: Int, factor: Int): Int = (hash + color.hashCode()) * factor
}
