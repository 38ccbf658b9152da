package app.core

/** The script runtime's null. */
object ScriptNull : JsValue2 {
    override fun toNumber(): Double = 0.0

    override fun toText(): String = "null"

    override fun toBool(): Boolean = false
}
