package app.core

/** R8's holder of a request: b its address, c its source. */
class tW {
    @JvmField
    var b: Any? = null

    @JvmField
    var c: Any? = null
}
