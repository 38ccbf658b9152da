package app.core

/** A named marker value (kotlinx.coroutines' Symbol: NULL, UNINITIALIZED); it reads as its name. */
class MarkerSymbol(@JvmField val symbol: String, @JvmField val kind: Int) {
    override fun toString(): String = "<$symbol>"
}
