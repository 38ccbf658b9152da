package app.core

/** R8's name of a holder of pending task sources; c maps each to what waits on it. */
class K21 {
    @JvmField
    val c: MutableMap<Any?, Any?> = HashMap()
}
