package app.core

/** A script object: named properties; a missing one reads as undefined. */
open class ScriptObject : JsValue2 {
    @JvmField
    val properties: MutableMap<String, JsValue2> = LinkedHashMap()

    fun getProperty(key: String): JsValue2 = properties[key] ?: JsValue2.UNDEFINED

    fun setProperty(key: String, value: JsValue2) {
        properties[key] = value
    }

    override fun toNumber(): Double = Double.NaN

    override fun toText(): String = "[object Object]"

    override fun toBool(): Boolean = true
}
