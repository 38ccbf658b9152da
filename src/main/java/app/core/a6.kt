package app.core

/** R8's name of a drag scope; kind 1 drags the state in target. */
class a6(@JvmField val kind: Int, @JvmField val target: Any?)
