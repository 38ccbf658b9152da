package app.core

/** R8's name of a copy-on-write map: D copies it, I sets a value in it, d marks the keys set since the copy. */
class eR1 {
    @JvmField
    val c = HashMap<String, Any?>()

    @JvmField
    val d = HashMap<String, Boolean>()

    fun D(): eR1 = eR1().also {
        it.c.putAll(c)
    }

    fun I(key: String, value: Any?) {
        c[key] = value
    }
}
