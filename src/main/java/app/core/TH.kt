package app.core

/** R8's name of Kotlin's string builders. */
object TH {
    @JvmStatic
    fun u(start: String): StringBuilder = StringBuilder(start)
}
