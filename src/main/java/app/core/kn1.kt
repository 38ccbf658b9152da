package app.core

/** R8's holder of one value, a. */
class kn1 {
    @JvmField
    var a: Any? = null
}
