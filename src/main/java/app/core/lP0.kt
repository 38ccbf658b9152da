package app.core

/** R8's listener of many kinds over one target. */
class lP0(@JvmField val kind: Int, @JvmField val target: Any?)
