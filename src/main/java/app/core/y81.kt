package app.core

/** R8's name of a source that takes one listener (a). */
interface y81 {
    fun a(listener: Any?)
}
