package app.core

/** R8's name of Kotlin's map helpers. */
object AM0 {
    /** toMutableMap: a new map with the same entries. */
    @JvmStatic
    fun <K, V> K(map: Map<out K, V>): MutableMap<K, V> = LinkedHashMap(map)
}
