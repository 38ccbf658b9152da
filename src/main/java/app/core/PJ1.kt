package app.core

/** R8's holder of many kinds; kind 19 is a view's soft keyboard controller, c the view it controls. */
class PJ1(@JvmField val kind: Int, @JvmField val target: Any?) {
    @JvmField
    var c: Any? = null
}
